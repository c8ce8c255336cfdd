// Stand-in for the Smaato SDK's VastElementPresenter: drives one VAST element view (icon,
// companion).
package com.smaato.sdk.video.vast.widget.element;

public interface VastElementPresenter {
    interface Listener {
        void onVastElementRendered();

        void onRenderProcessGone();

        void onVastElementError(VastElementException error);

        void onVastElementClicked(String url);
    }

    void onContentLoaded();

    void onRenderProcessGone();

    void onClicked(String url);

    void detachView();
}
