// Stand-in for the Yahoo Mobile SDK's VAST video view (renamed into ads.player.VideoPlayer): plays
// the linear ad on its media player and posts the app's player runnables for the countdown to the
// skip button, the icons, volume and the OMSDK events.
package ads.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iab.omid.library.yahooinc2.adsession.AdEvents;
import com.iab.omid.library.yahooinc2.adsession.media.MediaEvents;
import com.yahoo.ads.b0_2;
import com.yahoo.ads.k0_2;
import com.yahoo.ads.u;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import navigation.ClickLauncher;

public class VideoPlayer extends RelativeLayout implements k0_2.a_2 {
    public interface InteractionListener {
        void onAdInteracted();

        void onAdNavigate();
    }

    public interface LoadListener {
        void onLoadComplete(u error);
    }

    public static final b0_2 LOG = new b0_2(VideoPlayer.class.getSimpleName());
    public static final String ERROR_DOMAIN = VideoPlayer.class.getName();
    public static final int STATE_LOADED = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_COMPLETE = 2;

    final Handler handler = new Handler(Looper.getMainLooper());
    public final AdModel ad;
    public final k0_2 mediaPlayer;
    public int state = STATE_LOADED;
    public final FrameLayout videoContainer;
    public final View endCardView;
    public final Button replayButton;
    public final Button skipButton;
    public final TextView countdownView;
    public final AdChoicesView adChoicesView;
    public final List<ClickableIconView> icons = new ArrayList<>();
    public MediaEvents mediaEvents;
    public AdEvents adEvents;
    public int skipDelay;
    public InteractionListener interactionListener;
    public Runnable onClose;
    LoadListener loadListener;
    boolean closed;

    public VideoPlayer(Context context, AdModel ad, k0_2 mediaPlayer) {
        super(context);
        this.ad = ad;
        this.mediaPlayer = mediaPlayer;
        videoContainer = new FrameLayout(context);
        videoContainer.setOnClickListener(v -> onVideoClicked());
        addView(videoContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        endCardView = new View(context);
        endCardView.setVisibility(View.GONE);
        addView(endCardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        countdownView = new TextView(context);
        countdownView.setVisibility(View.GONE);
        addView(countdownView);
        skipButton = new Button(context);
        skipButton.setVisibility(View.GONE);
        skipButton.setOnClickListener(new ControlClickListener(this, 1));
        addView(skipButton);
        replayButton = new Button(context);
        replayButton.setVisibility(View.GONE);
        replayButton.setOnClickListener(new ControlClickListener(this, 0));
        addView(replayButton);
        adChoicesView = new AdChoicesView(context, ad.adChoices);
        addView(adChoicesView);
        mediaPlayer.addListener(this);
        // the Open Measurement session of this ad
        mediaEvents = new MediaEvents();
        adEvents = new AdEvents();
    }

    /** Milliseconds of an "HH:MM:SS(.mmm)" time, or a percentage of base; the default otherwise. */
    public static int getIntOrDefault(String value, int base, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String v = value.trim();
        try {
            if (v.endsWith("%")) {
                float percent = Float.parseFloat(v.substring(0, v.length() - 1));
                return base <= 0 ? defaultValue : Math.round(base * percent / 100f);
            }
            String[] parts = v.split(":");
            if (parts.length == 3) {
                return Math.round((Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60
                        + Float.parseFloat(parts[2])) * 1000f);
            }
        } catch (NumberFormatException e) {
            LOG.a("Unparsable time value: " + value);
        }
        return defaultValue;
    }

    /** The milliseconds of a VAST duration. */
    public static int keyOf(String duration) {
        return getIntOrDefault(duration, 0, -1);
    }

    public static void onCloseClicked(VideoPlayer player) {
        if (player.closed) {
            return;
        }
        player.closed = true;
        player.mediaPlayer.pause();
        if (player.onClose != null) {
            player.handler.post(player.onClose);
        }
    }

    /** Gets the player ready: the icons are placed and the load is reported. */
    public void prepare(LoadListener listener) {
        this.loadListener = listener;
        for (AdModel.AdUnit unit : ad.linearAd.icons) {
            ClickableIconView icon = new ClickableIconView(getContext(), unit, getDuration());
            icon.setInteractionListener(interactionListener);
            icons.add(icon);
            addView(icon);
        }
        adChoicesView.setInteractionListener(interactionListener);
        adChoicesView.load();
        handler.post(new OmsdkEventRunnable(this, 2));
    }

    public void onLoadComplete(u error) {
        if (loadListener != null) {
            loadListener.onLoadComplete(error);
        }
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    /** The skip offset OMSDK is told of: the skip delay, at most the video's length. */
    public int effectiveSkipOffset(int duration) {
        return duration > 0 ? Math.min(skipDelay, duration) : skipDelay;
    }

    public void play() {
        state = STATE_PLAYING;
        updateControls();
        setKeepScreenOn(true);
        mediaPlayer.play();
    }

    public void pause() {
        mediaPlayer.pause();
        handler.post(new OmsdkEventRunnable(this, 1));
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume);
        handler.post(new VolumeChangeRunnable(this, volume, 0));
    }

    /** Playback position: the countdown to the skip button and the icons due by now. */
    @Override
    public void k(int positionMs) {
        if (state != STATE_PLAYING) {
            return;
        }
        if (positionMs < skipDelay) {
            int seconds = (int) Math.ceil((skipDelay - positionMs) / 1000.0);
            handler.post(new CountdownRunnable(this, seconds, 0));
        } else {
            countdownView.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
        }
        for (ClickableIconView icon : icons) {
            if (icon.getVisibility() != View.VISIBLE && icon.getOffset() <= positionMs) {
                handler.post(new FrameShowRunnable(icon));
            }
        }
    }

    @Override
    public void onComplete() {
        handler.post(new OmsdkCompleteRunnable(this, 1));
    }

    public void onVideoClicked() {
        handler.post(new OmsdkCompleteRunnable(this, 0));
        handler.post(new InteractionRunnable(this, 0));
        AdModel.ClickThrough click = ad.linearAd.clickThrough;
        if (click != null && click.url != null && !click.url.trim().isEmpty()) {
            handler.post(new InteractionRunnable(this, 1));
            ClickLauncher.open(getContext(), click.url);
        }
        if (click != null) {
            TrackingEvent.enqueueUrls(click.trackingUrls, "click tracking");
        }
    }

    public void resetPlayback() {
        closed = false;
        countdownView.setVisibility(View.GONE);
        for (ClickableIconView icon : icons) {
            if (icon.getOffset() > 0) {
                icon.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void updateControls() {
        boolean complete = state == STATE_COMPLETE;
        replayButton.setVisibility(complete ? View.VISIBLE : View.GONE);
        endCardView.setVisibility(complete ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(complete ? View.GONE : View.VISIBLE);
    }

    public void finishPlayback() {
        state = STATE_COMPLETE;
        countdownView.setVisibility(View.GONE);
        skipButton.setVisibility(View.VISIBLE);
        updateControls();
    }

    public void updateLayout() {
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        handler.post(new OmsdkEventRunnable(this, 0));
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "VideoPlayer{state=%d, skipDelay=%d}", state, skipDelay);
    }
}
