// Stand-in for the Yahoo Mobile SDK's VAST controller (renamed into ads.player.DialogCallback):
// reads the VAST document, builds the player and reports the load, or "load timed out" (-8) when
// the load timer ran out first.
package ads.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yahoo.ads.b0_2;
import com.yahoo.ads.u;
import com.yahoo.ads.videoplayer.YahooVideoPlayer;

public final class DialogCallback {
    public interface Listener {
        void onAdInteracted();

        void onAdNavigate();

        void onClosed();
    }

    /** What a load needs to report back: the controller and the adapter's load listener. */
    public static final class LoadRequest {
        public final DialogCallback dialogCallback;
        public final Object callback;

        public LoadRequest(DialogCallback dialogCallback, Object callback) {
            this.dialogCallback = dialogCallback;
            this.callback = callback;
        }
    }

    public static final b0_2 LOG = new b0_2(DialogCallback.class.getSimpleName());
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static final String ERROR_DOMAIN = DialogCallback.class.getName();

    public final Context context;
    public Listener listener;
    /** Set by the load timer when the load took too long (the load timed out). */
    public volatile boolean loaded;
    public Runnable loadTimer;
    public AdModel ad;
    public VideoPlayer player;

    public DialogCallback(Context context) {
        this.context = context;
    }

    public void load(String vast, int timeoutMs, Object loadListener) {
        loadTimer = new LoadFlagRunnable(this);
        HANDLER.postDelayed(loadTimer, timeoutMs);
        LoadTimeoutHandler handler = new LoadTimeoutHandler(new LoadRequest(this, loadListener));
        try {
            ad = AdModel.parse(vast);
        } catch (Exception e) {
            handler.onLoadComplete(new u(ERROR_DOMAIN, "Could not read the VAST document: " + e.getMessage(), -1));
            return;
        }
        int duration = Math.max(0, VideoPlayer.keyOf(ad.linearAd.duration));
        player = new VideoPlayer(context, ad, new YahooVideoPlayer(duration));
        player.interactionListener = new VideoPlayer.InteractionListener() {
            @Override
            public void onAdInteracted() {
                if (listener != null) {
                    listener.onAdInteracted();
                }
            }

            @Override
            public void onAdNavigate() {
                if (listener != null) {
                    listener.onAdNavigate();
                }
            }
        };
        player.onClose = () -> {
            if (listener != null) {
                listener.onClosed();
            }
        };
        player.endCardView.setOnClickListener(new AdClickListener(this));
        player.prepare(handler);
    }

    /** Fires the ad's error tracking URLs and frees the player. */
    public void release() {
        if (ad != null) {
            TrackingEvent.enqueueUrls(ad.errorUrls, "error");
        }
        if (player != null) {
            player.mediaPlayer.pause();
            if (player.mediaPlayer instanceof YahooVideoPlayer) {
                ((YahooVideoPlayer) player.mediaPlayer).controller.quit();
            }
            player = null;
        }
    }
}
