// Stand-in for the Smaato SDK's MraidInteractor: the MRAID state machine between the ad's JS
// calls and its presenter callback. Expand is refused for interstitials and outside the default
// and resized states; resize only for inline ads.
package com.smaato.sdk.richmedia.mraid.interactor;

import android.graphics.Rect;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;

import java.util.LinkedHashSet;
import java.util.Set;

import app.dispatch.DispatchConsumer;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.LifecycleActionConsumer;
import app.dispatch2.ViewActionConsumer;

public final class MraidInteractor {
    public interface Callback {
        void processExpand(String url);

        void processResize(Rect resizeFrame, Rect maxSizeFrame);

        void processCollapse();

        void processClose();

        void processHide();

        void processLoadCompleted();

        void processVisibilityParamsCheck();

        void processOpenUrl(String url);

        void processStateChange(MraidStateMachineFactory.State state);

        void processPlacementType(PlacementType placementType);

        void processViewableChange(boolean viewable);

        void processUseCustomClose(boolean useCustomClose);

        void processAppOrientationChange(MraidAppOrientation orientation);

        void processOrientationPropertiesChange(MraidOrientationProperties properties);

        void processAudioVolumeChange(MraidAudioVolumeLevel level);

        void processExposureChange(MraidExposureProperties properties);

        void processLocationPropertiesChange(MraidLocationProperties properties);

        void processReset();

        void processUnload();
    }

    public final PlacementType placementType;
    public MraidStateMachineFactory.State state = MraidStateMachineFactory.State.LOADING;
    public boolean useCustomClose;
    public final Set<String> eventListeners = new LinkedHashSet<>();
    public Callback callback;

    public MraidInteractor(PlacementType placementType) {
        this.placementType = placementType;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void handleLoaded() {
        setState(MraidStateMachineFactory.State.DEFAULT);
        Objects.onNotNull(callback, new DispatchConsumer(placementType, 14));
        Objects.onNotNull(callback, ViewActionConsumer.processLoadCompleted);
    }

    public void handleExpand(String url) {
        if (placementType == PlacementType.INTERSTITIAL
                || (state != MraidStateMachineFactory.State.DEFAULT && state != MraidStateMachineFactory.State.RESIZED)) {
            return;
        }
        setState(MraidStateMachineFactory.State.EXPANDED);
        Objects.onNotNull(callback, cb -> cb.processExpand(url));
    }

    public void handleResize(Rect resizeFrame, Rect maxSizeFrame) {
        if (placementType != PlacementType.INLINE
                || (state != MraidStateMachineFactory.State.DEFAULT && state != MraidStateMachineFactory.State.RESIZED)) {
            return;
        }
        setState(MraidStateMachineFactory.State.RESIZED);
        Objects.onNotNull(callback, cb -> cb.processResize(resizeFrame, maxSizeFrame));
    }

    public void handleClose() {
        if (state == MraidStateMachineFactory.State.EXPANDED || state == MraidStateMachineFactory.State.RESIZED) {
            setState(MraidStateMachineFactory.State.DEFAULT);
            Objects.onNotNull(callback, LifecycleActionConsumer.collapseAction);
        } else if (state == MraidStateMachineFactory.State.DEFAULT) {
            setState(MraidStateMachineFactory.State.HIDDEN);
            Objects.onNotNull(callback, ViewActionConsumer.processHideAction);
            Objects.onNotNull(callback, ActionDispatcher.handleMraidCallback);
        }
    }

    public void handleUrlOpen(String url) {
        Objects.onNotNull(callback, cb -> cb.processOpenUrl(url));
    }

    public void handleAddEventListener(String event) {
        eventListeners.add(event);
    }

    private void setState(MraidStateMachineFactory.State newState) {
        state = newState;
        Objects.onNotNull(callback, new ad.listeners.SwitchConsumer(newState, 13));
    }

    public static void z(MraidStateMachineFactory.State state, Callback callback) {
        callback.processStateChange(state);
    }

    public static void w(MraidExposureProperties properties, Callback callback) {
        callback.processExposureChange(properties);
    }

    public static void x(MraidInteractor interactor, Callback callback) {
        callback.processUseCustomClose(interactor.useCustomClose);
    }

    public static void D(MraidLocationProperties properties, Callback callback) {
        callback.processLocationPropertiesChange(properties);
    }

    public static void E(MraidAudioVolumeLevel level, Callback callback) {
        callback.processAudioVolumeChange(level);
    }

    public static void H(Callback callback) {
        callback.processClose();
    }

    public static void a(PlacementType placementType, Callback callback) {
        callback.processPlacementType(placementType);
    }

    public static void b(Boolean viewable, Callback callback) {
        callback.processViewableChange(viewable);
    }

    public static void c(MraidAppOrientation orientation, Callback callback) {
        callback.processAppOrientationChange(orientation);
    }

    public static void f(MraidOrientationProperties properties, Callback callback) {
        callback.processOrientationPropertiesChange(properties);
    }

    public static void o(Callback callback) {
        callback.processUnload();
    }

    public static void r(Callback callback) {
        callback.processReset();
    }
}
