/*
 * Dispatches one accept call to a browser, view, lifecycle, MRAID or VAST action chosen by the
 * kind fixed at construction, casting the argument to the type that branch needs. The 15 static
 * instances cover kinds 0 through 14. Kind 14 and any larger value go to the default branch. Most
 * branches call straight into the argument or a static method; cases 1 and 2 instead change
 * browser state directly.
 */
package app.dispatch2;

import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.b_2;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class ViewActionConsumer implements Consumer {
  public static final ViewActionConsumer progressBarAction = new ViewActionConsumer(0);
  public static final ViewActionConsumer nullWebViewAction = new ViewActionConsumer(1);
  public static final ViewActionConsumer syncStopAction = new ViewActionConsumer(2);
  public static final ViewActionConsumer lifecycleStoppedAction = new ViewActionConsumer(3);
  public static final ViewActionConsumer locationRegistration = new ViewActionConsumer(4);
  public static final ViewActionConsumer runnableAction = new ViewActionConsumer(5);
  public static final ViewActionConsumer processLoadCompleted = new ViewActionConsumer(6);
  public static final ViewActionConsumer processHideAction = new ViewActionConsumer(7);
  public static final ViewActionConsumer richMediaErrorAction = new ViewActionConsumer(8);
  public static final ViewActionConsumer playerRegistration = new ViewActionConsumer(9);
  public static final ViewActionConsumer vastClickAction = new ViewActionConsumer(10);
  public static final ViewActionConsumer vastUnmuteAction = new ViewActionConsumer(11);
  public static final ViewActionConsumer presenterAction = new ViewActionConsumer(12);
  public static final ViewActionConsumer vastErrorAction = new ViewActionConsumer(13);
  public static final ViewActionConsumer elementContentLoaded = new ViewActionConsumer(14);

  public final int kind;

  public ViewActionConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object arg) {
    switch (kind) {
      case 0: SmaatoSdkBrowserActivity.h((ProgressBar) arg); break;
      // Clears the browser object's field f by setting it to null; nothing else on that object is
      // touched.
      case 1: ((com.smaato.sdk.core.browser.a_2) arg).f = null; break;
      case 2: {
        BrowserModel model = ((com.smaato.sdk.core.browser.a_2) arg).b;
        // The order is stopSync first and forceCookieSync second, both on the same manager d
        // reached through the model.
        model.d.stopSync();
        model.d.forceCookieSync();
        break;
      }
      case 3: ((ProcessLifecycleOwner.Listener) arg).onLastActivityStopped(); break;
      case 4: DiLocationAware.d((DiRegistry) arg); break;
      case 5: ((Runnable) arg).run(); break;
      case 6: ((MraidInteractor.Callback) arg).processLoadCompleted(); break;
      case 7: ((MraidInteractor.Callback) arg).processHide(); break;
      case 8: ((RichMediaWebView.Callback) arg).onError(); break;
      case 9: DiPlayerLayer.l((DiRegistry) arg); break;
      // Same event as ActionConsumer kind 16: both call onAdClick on a
      // VastVideoPlayer.EventListener.
      case 10: ((VastVideoPlayer.EventListener) arg).onAdClick(); break;
      case 11: ((VastVideoPlayer.EventListener) arg).onUnmute(); break;
      case 12: VastVideoPlayerPresenter.d((VastVideoAdPlayerView) arg); break;
      // Calls method a on the nested listener type b_2.a_2, the same type that ActionConsumer kind
      // 18 calls onVideoError on.
      case 13: ((b_2.a_2) arg).a(); break;
      // Reached by kind 14 and by any unlisted kind; the argument must be a VastElementPresenter.
      default: ((VastElementPresenter) arg).onContentLoaded();
    }
  }
}
