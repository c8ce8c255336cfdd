// Stand-in for the Smaato SDK's MraidPresenterImpl: joins the MRAID interactor to the ad's content
// view; expand and resize requests reach the expand and resize callbacks.
package com.smaato.sdk.richmedia.mraid.presenter;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

import ad.mraid.callbacks.PresenterConsumer;

public final class MraidPresenterImpl {
    public final MraidInteractor interactor;
    public final OrientationManager orientationManager = new OrientationManager();
    public final MraidPresenterImpl$a callback = new MraidPresenterImpl$a(this);
    public MraidOrientationProperties orientationProperties = MraidOrientationProperties.DEFAULT;
    public RichMediaAdContentView contentView;
    /** Told the URL to expand to (null for the ad itself). */
    public Consumer<String> expandCallback;
    /** Told the frames of a resize. */
    public Consumer<ResizeParams> resizeCallback;
    /** Told that the ad collapsed or closed. */
    public Consumer<Whatever> collapseCallback;

    public MraidPresenterImpl(MraidInteractor interactor) {
        this.interactor = interactor;
        interactor.setCallback(callback);
    }

    public void attachView(RichMediaAdContentView view) {
        new ad.listeners.SwitchConsumer(this, 15).accept(view);
    }

    public void detachView() {
        if (contentView != null) {
            new PresenterConsumer(this, 0).accept(contentView);
        }
    }

    public static void b(MraidPresenterImpl presenter, Boolean viewable) {
    }

    public static void c(MraidPresenterImpl presenter, RichMediaAdContentView view) {
        presenter.contentView = view;
    }

    public static void e(MraidPresenterImpl presenter, RichMediaAdContentView view) {
        presenter.orientationManager.restoreOriginalOrientation(view.getContext());
        if (presenter.contentView == view) {
            presenter.contentView = null;
        }
    }

    public static void h(String key, String value, BiConsumer consumer) {
        consumer.accept(key, value);
    }

    public static void j(Boolean value, Consumer consumer) {
        consumer.accept(value);
    }

    public static void k(Whatever signal, Consumer consumer) {
        consumer.accept(signal);
    }

    /** The ad collapsed back to its default state. */
    public static void l(MraidPresenterImpl presenter, Whatever signal) {
        if (presenter.collapseCallback != null) {
            presenter.collapseCallback.accept(signal);
        }
    }

    /** The ad closed. */
    public static void m(MraidPresenterImpl presenter, Whatever signal) {
        l(presenter, signal);
    }
}
