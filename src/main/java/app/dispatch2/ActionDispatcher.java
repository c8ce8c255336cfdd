/*
 * Packs many single-argument SDK actions into one Consumer class. Each public constant wraps a
 * fixed case index, and accept switches on that index, casts its argument to the type that case
 * expects and makes one call on it. The constants hold no other state, so one instance can be
 * shared wherever a Consumer for that action is needed. An argument of the wrong type for a
 * constant ends in a ClassCastException from its cast.
 */
package app.dispatch2;

import android.content.ClipData;
import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView$c;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

//action consumers
public final class ActionDispatcher implements Consumer {

    //common
    public static final ActionDispatcher hideProgressBar = new ActionDispatcher(0);
    public static final ActionDispatcher resumeBrowser = new ActionDispatcher(1);
    public static final ActionDispatcher copyLink = new ActionDispatcher(2);
    public static final ActionDispatcher registerMvvmCommon = new ActionDispatcher(3);
    public static final ActionDispatcher stopViewabilityTracking = new ActionDispatcher(4);
    public static final ActionDispatcher destroyAdContent = new ActionDispatcher(5);
    public static final ActionDispatcher finishViewModel = new ActionDispatcher(6);
    public static final ActionDispatcher runFunctionUtils = new ActionDispatcher(7);
    public static final ActionDispatcher quitRewardedDelegate = new ActionDispatcher(8);

    //rich
    public static final ActionDispatcher checkMraidVisibility = new ActionDispatcher(9);
    public static final ActionDispatcher checkMraidVisibilityAlt = new ActionDispatcher(10);
    public static final ActionDispatcher handleMraidCallback = new ActionDispatcher(11);
    public static final ActionDispatcher reportJsConfirmViolation = new ActionDispatcher(12);

    //video
    public static final ActionDispatcher setupVideoModuleO = new ActionDispatcher(13);
    public static final ActionDispatcher setupVideoModuleY = new ActionDispatcher(14);
    public static final ActionDispatcher setupVideoModuleQ = new ActionDispatcher(15);
    public static final ActionDispatcher parseErrorHandler = new ActionDispatcher(16);
    public static final ActionDispatcher setupPlayerLayerE = new ActionDispatcher(17);
    public static final ActionDispatcher setupPlayerLayerY = new ActionDispatcher(18);
    public static final ActionDispatcher notifyCompanionShown = new ActionDispatcher(19);
    public static final ActionDispatcher notifyVideoImpression = new ActionDispatcher(20);
    public static final ActionDispatcher showVastProgress = new ActionDispatcher(21);
    public static final ActionDispatcher hideVastProgress = new ActionDispatcher(22);
    public static final ActionDispatcher playerEventStop = new ActionDispatcher(23);
    public static final ActionDispatcher releaseVastPlayer = new ActionDispatcher(24);
    public static final ActionDispatcher presenterListenerRenderGone = new ActionDispatcher(25);
    public static final ActionDispatcher runnableRunner = new ActionDispatcher(26);
    public static final ActionDispatcher presenterRenderGone = new ActionDispatcher(27);

    /**
     * Set once in the constructor. Indexes 0 to 26 have their own case, and any other value, such
     * as 27 for presenterRenderGone, goes to default.
     */
    public final int caseIndex;
    @Override
    public final void accept( final Object target) {
        switch (caseIndex) {
            case 0: SmaatoSdkBrowserActivity.i((ProgressBar) target); break;
            case 1: Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) target).b.e).onResume(); break;
            // Copies the URL held in the browser model's g field to the clipboard as plain text
            // with no label, then logs a debug message.
            case 2: {
                com.smaato.sdk.core.browser.a_2 browser = (com.smaato.sdk.core.browser.a_2) target;
                BrowserModel model = browser.b;
                if (model.g == null) {
                    model.a.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called");
                }
                ClipData data = ClipData.newPlainText(null, model.g);
                browser.e.setPrimaryClip(data);
                browser.a.debug(LogDomain.BROWSER, "Link copied");
                break;
            }
            // Cases 3, 13, 14, 15, 17 and 18 each hand a DiRegistry to a different static method.
            case 3: MvvmCommonInterface.a((DiRegistry) target); break;
            // Cases 4 and 5 stop viewability tracking and destroy the ad content view; nothing
            // else is released in them.
            case 4: ((ViewabilityTracker) target).stopTracking(); break;
            case 5: ((AdContentView) target).destroy(); break;
            // Cases 6 and 8 pass the argument, itself a Consumer, to a static method.
            case 6: SmaatoSdkViewModel.f((Consumer) target); break;
            case 7: FunctionUtils.a(target); break;
            case 8: RewardedAdDelegate.q((Consumer)target); break;
            // Cases 9 and 10 make the same call, so checkMraidVisibility and
            // checkMraidVisibilityAlt behave alike.
            case 9: ((MraidInteractor.Callback) target).processVisibilityParamsCheck(); break;
            case 10: ((MraidInteractor.Callback) target).processVisibilityParamsCheck(); break;
            case 11: MraidInteractor.H((MraidInteractor.Callback) target); break;
            case 12: {
                RichMediaWebView.Callback callback = (RichMediaWebView.Callback) target;
                // the field is read but its value is not used
                int ignored = RichMediaWebView$c.b;
                // Reports a violation of type JS_CONFIRM_DIALOG with an empty second argument.
                callback.onAdViolation("JS_CONFIRM_DIALOG", "");
                break;
            }
            case 13: VideoModuleInterface.O((DiRegistry) target); break;
            case 14: VideoModuleInterface.y((DiRegistry) target); break;
            case 15: VideoModuleInterface.q((DiRegistry) target); break;
            case 16: AdParser.b((ParseError) target); break;
            case 17: DiPlayerLayer.e((DiRegistry) target); break;
            case 18: DiPlayerLayer.y((DiRegistry) target); break;
            // Cases 19 and 20 tell a VastVideoPlayer.EventListener that a companion was shown or
            // that an impression happened.
            case 19:((VastVideoPlayer.EventListener) target).onCompanionShown(); break;
            case 20:((VastVideoPlayer.EventListener) target).onVideoImpression(); break;
            // Cases 21 and 22 differ only in the flag: true shows the VAST progress indicator and
            // false hides it.
            case 21: ((VastVideoAdPlayerView) target).showProgressIndicator(true); break;
            case 22: ((VastVideoAdPlayerView) target).showProgressIndicator(false); break;
            case 23: ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) target).b(); break;
            case 24: {
                // Release sequence: the release hook runs on e only when e is not null, then g is
                // cleared, and a is stopped before it is released.
                com.smaato.sdk.video.vast.vastplayer.b_2 player = (com.smaato.sdk.video.vast.vastplayer.b_2) target;
                Objects.onNotNull(player.e, ConsumerDispatcher.releaseHook);
                player.g.clear();
                player.a.stop();
                player.a.release();
                break;
            }
            case 25: ((VastElementPresenter.Listener) target).onRenderProcessGone(); break;
            // Runs the Runnable on the caller's thread, not on any executor.
            case 26: ((Runnable) target).run(); break;
            // Unlike case 25, which notifies a listener, this calls onRenderProcessGone on the
            // presenter itself.
            default: ((VastElementPresenter) target).onRenderProcessGone(); break;

        }

    }

    /**
     * Public, so indexes beyond the constants can be built, and they all fall to default.
     */
    public ActionDispatcher(int value){
        this.caseIndex = value;
    }

}
