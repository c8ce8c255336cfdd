/*
 * Runs one of nineteen fixed actions on the object passed to accept, picked by the integer kind
 * chosen at construction. The action may call a method on the input itself, such as clearing a
 * banner, syncing cookies, destroying a web view or firing a VAST player event. Or it may hand the
 * input to a static helper on an SDK class. The consumer holds no state but kind, so the shared
 * constants can be reused for any number of inputs. Each kind expects a different input type.
 */
package app.consumer;

import android.webkit.CookieSyncManager;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView$c;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class ActionConsumer implements Consumer {
   /**
    * Fixed at construction and read on every accept call to choose the branch; values 0 to 17 have
    * their own case and any other value takes the default branch.
    */
   public final int kind;

   public static final ActionConsumer CLEAR_VIEWS = new ActionConsumer(0);

   public static final ActionConsumer HANDLE_BROWSER_URL = new ActionConsumer(2);
   public static final ActionConsumer TRACK_LOADED = new ActionConsumer(3);
   public static final ActionConsumer VIEW_MODEL_SUBSCRIBE = new ActionConsumer(4);

   public static final ActionConsumer OM_VIEWABILITY_SETUP = new ActionConsumer(5);

   public static final ActionConsumer INTERSTITIAL_SETUP = new ActionConsumer(6);

   public static final ActionConsumer REWARDED_SETUP = new ActionConsumer(7);

   public static final ActionConsumer MRAID_VISIBILITY_CHECK = new ActionConsumer(8);
   public static final ActionConsumer MRAID_INTERACTOR_RESET = new ActionConsumer(9);

   public static final ActionConsumer RICH_MEDIA_DESTROY = new ActionConsumer(10);
   public static final ActionConsumer RICH_MEDIA_AD_VIOLATION = new ActionConsumer(11);

   public static final ActionConsumer VIDEO_MODULE_SETUP = new ActionConsumer(12);
   public static final ActionConsumer MEDIA_FILE_ERROR = new ActionConsumer(13);
   public static final ActionConsumer DI_PLAYER_SETUP = new ActionConsumer(14);

   public static final ActionConsumer VAST_CLOSE = new ActionConsumer(15);
   public static final ActionConsumer VAST_MUTE = new ActionConsumer(16);
   public static final ActionConsumer PROGRESS_HIDE = new ActionConsumer(17);
   /**
    * Kind 18 matches no case label, so this constant runs the default branch.
    */
   public static final ActionConsumer VAST_PLAYER_STOP = new ActionConsumer(18);

   @Override
   public final void accept(Object input) {
      // The input must match the type its branch casts to; a mismatched input throws
      // ClassCastException, and a null input throws NullPointerException in branches that call a
      // method on it.
      switch (kind) {
         case 0:
            ((BannerView) input).removeAllViews();
            break;
         // No constant above is built with kind 1, but the public constructor can create one,
         // which then expects a CookieSyncManager.
         case 1:
            ((CookieSyncManager) input).sync();
            break;
         case 2:
            // Nothing happens unless presenter field f is set; the URL then comes from the browser
            // model's field g.
            com.smaato.sdk.core.browser.a_2 presenter = (com.smaato.sdk.core.browser.a_2) input;

            if (presenter.f != null) {
               BrowserModel browserModel = presenter.b;

               // A missing URL is only logged, not thrown; g is still null below, so the null
               // check skips the handling and the close.
               if (browserModel.g == null) {
                  browserModel.a.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called");
               }

               String url = browserModel.g;

               if (url != null) {
                  // The URL is handed off for background handling with two null arguments, and
                  // only then is f told to close the browser.
                  presenter.d.handleUrlOnBackGround(url, null, null);
                  presenter.f.closeBrowser();
               }
            }
            break;
         case 3:
            ((ViewabilityTracker) input).trackLoaded();
            break;
         case 4:
            SmaatoSdkViewModel.a((Consumer) input);
            break;
         case 5:
            OMViewabilityPlugin.d((DiRegistry) input);
            break;
         case 6:
            InterstitialAdBaseDelegate.l((Consumer) input);
            break;
         case 7:
            RewardedAdDelegate.o((Consumer) input);
            break;
         case 8:
            ((MraidInteractor.Callback) input).processVisibilityParamsCheck();
            break;
         case 9:
            MraidInteractor.r((MraidInteractor.Callback) input);
            break;
         case 10:
            ((RichMediaWebView) input).destroy();
            break;
         case 11:
            RichMediaWebView.Callback callback = (RichMediaWebView.Callback) input;
            int ignoredValue = RichMediaWebView$c.b;
            // Reports a violation of type "JS_ALERT_DIALOG" with an empty second argument.
            callback.onAdViolation("JS_ALERT_DIALOG", "");
            break;
         case 12:
            VideoModuleInterface.H((DiRegistry) input);
            break;
         case 13:
            MediaFileParser.b((ParseError) input);
            break;
         case 14:
            DiPlayerLayer.w((DiRegistry) input);
            break;
         case 15:
            ((VastVideoPlayer.EventListener) input).onClose();
            break;
         case 16:
            ((VastVideoPlayer.EventListener) input).onMute();
            break;
         case 17:
            ((VastVideoAdPlayerView) input).showProgressIndicator(false);
            break;
         // Reached by kind 18 (VAST_PLAYER_STOP) and by any other value outside 0 to 17, such as a
         // negative kind.
         default:
            ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) input).i();
            break;
      }
   }

   public ActionConsumer(int id) {
      kind = id;
   }
}
