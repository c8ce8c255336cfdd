// Stand-in for the Smaato SDK's VastElementPresenterImpl: tells its listener the element rendered,
// failed, was clicked or lost its renderer.
package com.smaato.sdk.video.vast.widget.element;

import com.smaato.sdk.core.util.Objects;

import app.callbacks.AdCallbackConsumer;
import app.dispatch2.ActionConsumer;
import app.dispatch2.ActionDispatcher;

public class VastElementPresenterImpl implements VastElementPresenter {
    public Listener listener;

    public static void a(VastElementPresenterImpl presenter, VastElementException error, Listener listener) {
        listener.onVastElementError(error);
    }

    public static void d(VastElementPresenterImpl presenter, VastElementView view) {
        view.presenter = presenter;
    }

    public void onError(VastElementException error) {
        Objects.onNotNull(listener, new AdCallbackConsumer(this, error, 3));
    }

    @Override
    public void onContentLoaded() {
        Objects.onNotNull(listener, ActionConsumer.vastElementRendered);
    }

    @Override
    public void onRenderProcessGone() {
        Objects.onNotNull(listener, ActionDispatcher.presenterListenerRenderGone);
    }

    @Override
    public void onClicked(String url) {
        Objects.onNotNull(listener, l -> l.onVastElementClicked(url));
    }

    @Override
    public void detachView() {
    }
}
