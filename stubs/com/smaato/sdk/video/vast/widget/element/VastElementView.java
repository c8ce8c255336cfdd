// Stand-in for the Smaato SDK's VastElementView: the view of one VAST element, reporting clicks
// to its presenter.
package com.smaato.sdk.video.vast.widget.element;

import android.content.Context;
import android.widget.FrameLayout;

import app.dispatch2.LabelledConsumer;

public class VastElementView extends FrameLayout {
    public VastElementPresenter presenter;
    public String clickUrl;

    public VastElementView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (presenter != null && clickUrl != null) {
                new LabelledConsumer(clickUrl, 1).accept(presenter);
            }
        });
    }

    public static void d(String url, VastElementPresenter presenter) {
        presenter.onClicked(url);
    }

    public static void e(VastElementView view, VastElementPresenter presenter) {
        view.presenter = presenter;
    }
}
