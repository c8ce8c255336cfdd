/*
 * Routes one Consumer.accept call to one of many unrelated actions, chosen by the integer kind
 * fixed at construction. A switch on kind casts the argument to the type that branch needs and
 * then calls it, either directly or through a static method. If the argument does not match that
 * type, the cast fails with ClassCastException. The static instances each fix one kind and hold no
 * other state, so callers can share them wherever a Consumer is expected.
 */
package app.dispatch2;

import android.webkit.CookieSyncManager;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView$c;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.b_2;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class ActionConsumer implements Consumer {
  /**
   * The shared instances start at kind 1; kind 0, which starts a CookieSyncManager, can only be
   * reached through the public constructor.
   */
  public static final ActionConsumer startCookieSync = new ActionConsumer(1);
  public static final ActionConsumer goForward = new ActionConsumer(2);
  public static final ActionConsumer repositoryCallback = new ActionConsumer(3);
  public static final ActionConsumer ubRegistration = new ActionConsumer(4);
  public static final ActionConsumer webViewRegistration = new ActionConsumer(5);
  public static final ActionConsumer interstitialCloseAction = new ActionConsumer(6);
  public static final ActionConsumer interstitialFinishAction = new ActionConsumer(7);
  public static final ActionConsumer interstitialDismissAction = new ActionConsumer(8);
  public static final ActionConsumer richMediaRegistration = new ActionConsumer(9);
  public static final ActionConsumer richMediaCallback = new ActionConsumer(10);
  public static final ActionConsumer mraidCallback = new ActionConsumer(11);
  public static final ActionConsumer mraidInteractorCallback = new ActionConsumer(12);
  public static final ActionConsumer richMediaViolation = new ActionConsumer(13);
  public static final ActionConsumer parseErrorAction = new ActionConsumer(14);
  public static final ActionConsumer runnableAction = new ActionConsumer(15);
  public static final ActionConsumer vastClickAction = new ActionConsumer(16);
  public static final ActionConsumer vastCompleteAction = new ActionConsumer(17);
  public static final ActionConsumer vastVideoError = new ActionConsumer(18);
  public static final ActionConsumer vastVolumeToggle = new ActionConsumer(19);
  public static final ActionConsumer vastElementRendered = new ActionConsumer(20);
  /**
   * Kind 21 has no case of its own and falls to the default branch, which runs the argument as a
   * Runnable, the same work as kind 15.
   */
  public static final ActionConsumer fallbackRunnable = new ActionConsumer(21);

  /**
   * Selects the switch branch in accept; any value outside 0 to 20 behaves like the default
   * Runnable branch.
   */
  public final int kind;

  public ActionConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object arg) {
    switch (kind) {
      case 0: ((CookieSyncManager) arg).startSync(); break;
      // Reaches the cookie manager through the browser object's model field b and that model's
      // field d, then starts syncing.
      case 1: ((com.smaato.sdk.core.browser.a_2) arg).b.d.startSync(); break;
      // Passes field e through Objects.requireNonNull before calling goForward on it.
      case 2: Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) arg).b.e).goForward(); break;
      // Cases 3 to 12 pass the argument to static methods on other types; the work those methods
      // do is defined in them.
      case 3: SmaatoSdkRepository.o((Consumer) arg); break;
      case 4: UbCommonInterface.d((DiRegistry) arg); break;
      case 5: DiWebViewLayer.b((DiRegistry) arg); break;
      case 6: ((InterstitialAdBaseDelegate) arg).onActivityFinishing(); break;
      case 7: InterstitialAdBaseDelegate.f((Consumer) arg); break;
      case 8: InterstitialAdBaseDelegate.k((Consumer) arg); break;
      case 9: RichMediaLightModuleInterface.l((DiRegistry) arg); break;
      case 10: RichMediaLightModuleInterface.b((DiRegistry) arg); break;
      case 11: MraidJsMethods.h((BiConsumer) arg); break;
      case 12: MraidInteractor.o((MraidInteractor.Callback) arg); break;
      case 13: {
        RichMediaWebView.Callback callback = (RichMediaWebView.Callback) arg;
        // the field is read but its value is not used
        int ignored = RichMediaWebView$c.b;
        // Reports the violation with this fixed label and an empty second argument.
        callback.onAdViolation("JS_ON_BEFORE_UNLOAD_DIALOG", "");
        break;
      }
      // parse errors are ignored here
      case 14: break;
      case 15: ((Runnable) arg).run(); break;
      case 16: ((VastVideoPlayer.EventListener) arg).onAdClick(); break;
      case 17: ((VastVideoPlayer.EventListener) arg).onComplete(); break;
      case 18: ((b_2.a_2) arg).onVideoError(); break;
      case 19: {
        b_2 player = (b_2) arg;
        // The comparison with 0.0F is exact, so only a fully silent player counts as muted. For
        // example, volume 0.0 becomes 1.0, while 0.3 or 1.0 both become 0.0.
        boolean muted = player.a.getCurrentVolume() == 0.0F;
        player.a.setVolume(muted ? 1.0F : 0.0F);
        break;
      }
      case 20: ((VastElementPresenter.Listener) arg).onVastElementRendered(); break;
      // Reached by kind 21 and by any unlisted kind; the argument must be a Runnable.
      default: ((Runnable) arg).run(); break;
    }
  }
}
