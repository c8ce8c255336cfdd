/*
 * Maps each integer kind to one action on the accepted argument. These cover pausing and reloading
 * a web view, DI registrations, lifecycle and MRAID callbacks, VAST player events and view
 * updates. accept switches on kind, casts the argument to the type that branch needs and calls it;
 * an argument of the wrong type fails the cast with ClassCastException. The static instances cover
 * kinds 0 through 22, one each, and hold no state besides kind, so they can be shared.
 */
package app.dispatch2;

import android.view.View;
import android.widget.ImageButton;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity$a;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.OrientationChangeWatcher;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.b_2;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class LifecycleActionConsumer implements Consumer {
  public static final LifecycleActionConsumer webPauseAction = new LifecycleActionConsumer(0);
  public static final LifecycleActionConsumer webReloadAction = new LifecycleActionConsumer(1);
  public static final LifecycleActionConsumer dataCollectorRegistration = new LifecycleActionConsumer(2);
  public static final LifecycleActionConsumer firstActivityStarted = new LifecycleActionConsumer(3);
  public static final LifecycleActionConsumer runnableAction = new LifecycleActionConsumer(4);
  public static final LifecycleActionConsumer renderProcessGone = new LifecycleActionConsumer(5);
  public static final LifecycleActionConsumer imageButtonAction = new LifecycleActionConsumer(6);
  public static final LifecycleActionConsumer delegateFinishAction = new LifecycleActionConsumer(7);
  public static final LifecycleActionConsumer visibilityCheckAction = new LifecycleActionConsumer(8);
  public static final LifecycleActionConsumer collapseAction = new LifecycleActionConsumer(9);
  public static final LifecycleActionConsumer whateverAction = new LifecycleActionConsumer(10);
  public static final LifecycleActionConsumer orientationChangeAction = new LifecycleActionConsumer(11);
  public static final LifecycleActionConsumer webViewLoadedAction = new LifecycleActionConsumer(12);
  public static final LifecycleActionConsumer videoRegistration = new LifecycleActionConsumer(13);
  public static final LifecycleActionConsumer companionParseAction = new LifecycleActionConsumer(14);
  public static final LifecycleActionConsumer macrosRegistration = new LifecycleActionConsumer(15);
  public static final LifecycleActionConsumer playerRegistration = new LifecycleActionConsumer(16);
  public static final LifecycleActionConsumer vastSkippedAction = new LifecycleActionConsumer(17);
  public static final LifecycleActionConsumer vastResumedAction = new LifecycleActionConsumer(18);
  public static final LifecycleActionConsumer presenterViewAction = new LifecycleActionConsumer(19);
  public static final LifecycleActionConsumer progressIndicatorAction = new LifecycleActionConsumer(20);
  public static final LifecycleActionConsumer clearPendingAction = new LifecycleActionConsumer(21);
  /**
   * Kind 22 has no explicit case and reaches the default branch, which detaches a
   * VastElementPresenter's view; any kind above 22 lands there too.
   */
  public static final LifecycleActionConsumer detachViewAction = new LifecycleActionConsumer(22);

  public final int kind;

  public LifecycleActionConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object arg) {
    switch (kind) {
      // Passes the model's field e through Objects.requireNonNull and then pauses it; case 1 does
      // the same before reloading.
      case 0: Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) arg).b.e).onPause(); break;
      case 1: Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) arg).b.e).reload(); break;
      case 2: DiDataCollectorLayer.h((DiRegistry) arg); break;
      case 3: ((ProcessLifecycleOwner.Listener) arg).onFirstActivityStarted(); break;
      case 4: ((Runnable) arg).run(); break;
      case 5: ((BaseWebViewClient.WebViewClientCallback) arg).onRenderProcessGone(); break;
      case 6: {
        View view = (ImageButton) arg;
        // the field is read but its value is not used
        int ignored = InterstitialAdActivity$a.d;
        // Sets the button to visible whatever its previous visibility was.
        view.setVisibility(View.VISIBLE);
        break;
      }
      // Cases 7, 14 and those that hand over a DiRegistry delegate to static methods, so their
      // effect is defined in those methods.
      case 7: InterstitialAdBaseDelegate.j((Consumer) arg); break;
      case 8: ((MraidInteractor.Callback) arg).processVisibilityParamsCheck(); break;
      case 9: ((MraidInteractor.Callback) arg).processCollapse(); break;
      // Passes the singleton Whatever.INSTANCE as the value, so the argument Consumer is triggered
      // without a payload of its own.
      case 10: ((Consumer) arg).accept(Whatever.INSTANCE); break;
      case 11: ((OrientationChangeWatcher.Listener) arg).onOrientationChange(); break;
      case 12: ((RichMediaWebView.Callback) arg).onWebViewLoaded(); break;
      // Cases 13, 15 and 16 each hand the DiRegistry to a static registration method on the video,
      // macro or player layer.
      case 13: VideoModuleInterface.N((DiRegistry) arg); break;
      case 14: CompanionParser.h((ParseError) arg); break;
      case 15: DiMacros.o((DiRegistry) arg); break;
      case 16: DiPlayerLayer.g((DiRegistry) arg); break;
      case 17: ((VastVideoPlayer.EventListener) arg).onSkipped(); break;
      case 18: ((VastVideoPlayer.EventListener) arg).onResumed(); break;
      case 19: VastVideoPlayerPresenter.c((VastVideoAdPlayerView) arg); break;
      // Always passes true, so this kind can only show the indicator; no kind in this switch hides
      // it.
      case 20: ((VastVideoAdPlayerView) arg).showProgressIndicator(true); break;
      // Empties the collection held in field g of the player object.
      case 21: ((b_2) arg).g.clear(); break;
      default: ((VastElementPresenter) arg).detachView();
    }
  }
}
