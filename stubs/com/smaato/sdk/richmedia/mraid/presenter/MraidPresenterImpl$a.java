// Stand-in for the Smaato SDK presenter's interactor callback (obfuscated MraidPresenterImpl$a),
// holding its presenter in this$0. Expand, resize and orientation requests are applied to the
// attached content view through the app's merged MRAID consumers.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.graphics.Rect;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

import ad.mraid.callbacks.ExpandConsumer;
import ad.mraid.callbacks.PresenterConsumer;
import ad.mraid.callbacks.ResizeConsumer;
import app.dispatch.DispatchConsumer;
import app.dispatch.PairConsumer;

public final class MraidPresenterImpl$a implements MraidInteractor.Callback {
    public final MraidPresenterImpl this$0;

    public MraidPresenterImpl$a(MraidPresenterImpl presenter) {
        this.this$0 = presenter;
    }

    @Override
    public void processExpand(String url) {
        Objects.onNotNull(this$0.contentView, new ExpandConsumer(this, this$0.orientationProperties, url, 0));
    }

    @Override
    public void processResize(Rect resizeFrame, Rect maxSizeFrame) {
        Objects.onNotNull(this$0.contentView, new ResizeConsumer(this, resizeFrame, maxSizeFrame, 0));
    }

    @Override
    public void processOrientationPropertiesChange(MraidOrientationProperties properties) {
        this$0.orientationProperties = properties;
        Objects.onNotNull(this$0.contentView, new PairConsumer(this, properties, 3));
    }

    @Override
    public void processCollapse() {
        Objects.onNotNull(this$0.contentView, new DispatchConsumer(this, 18));
        new PresenterConsumer(this$0, 1).accept(Whatever.INSTANCE);
    }

    @Override
    public void processClose() {
        Objects.onNotNull(this$0.contentView, new DispatchConsumer(this, 18));
        new app.norrelia.AdEventConsumer(this$0, 16).accept(Whatever.INSTANCE);
    }

    @Override
    public void processHide() {
        Objects.onNotNull(this$0.contentView, view -> view.setVisibility(android.view.View.GONE));
    }

    @Override
    public void processLoadCompleted() {
        Objects.onNotNull(this$0.contentView, view -> view.setVisibility(android.view.View.VISIBLE));
    }

    @Override
    public void processVisibilityParamsCheck() {
        Objects.onNotNull(this$0.contentView, view -> MraidPresenterImpl.b(this$0, view.isShown()));
    }

    @Override
    public void processOpenUrl(String url) {
        Objects.onNotNull(this$0.contentView, view -> view.openUrl(url));
    }

    @Override
    public void processStateChange(MraidStateMachineFactory.State state) {
    }

    @Override
    public void processPlacementType(PlacementType placementType) {
    }

    @Override
    public void processViewableChange(boolean viewable) {
        MraidPresenterImpl.b(this$0, viewable);
    }

    @Override
    public void processUseCustomClose(boolean useCustomClose) {
    }

    @Override
    public void processAppOrientationChange(MraidAppOrientation orientation) {
    }

    @Override
    public void processAudioVolumeChange(MraidAudioVolumeLevel level) {
    }

    @Override
    public void processExposureChange(MraidExposureProperties properties) {
    }

    @Override
    public void processLocationPropertiesChange(MraidLocationProperties properties) {
    }

    @Override
    public void processReset() {
    }

    @Override
    public void processUnload() {
        this$0.detachView();
    }
}
