// Stand-in for the Yahoo Mobile SDK's native video component (renamed into mivirix): follows its
// player and posts the app's video tasks for start, quartiles, pause, click and completion; OMSDK
// tasks wait until the measurement session has started.
package mivirix;

import android.os.Handler;
import android.os.Looper;

import com.iab.omid.library.yahooinc2.adsession.media.MediaEvents;
import com.yahoo.ads.ComponentFactory;
import com.yahoo.ads.b0_2;
import com.yahoo.ads.k0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeVideoComponent implements k0_2.a_2 {
    public static final b0_2 logger = new b0_2(NativeVideoComponent.class.getSimpleName());

    /**
     * Empty here: the SDK's factory builds the video component from the ad's JSON, and this one
     * builds nothing.
     */
    public static final class Factory implements ComponentFactory {
    }

    final Handler handler = new Handler(Looper.getMainLooper());
    public k0_2 videoPlayer;
    public MediaEvents mediaEvents;
    public float volume = 1.0f;
    public boolean started;
    public boolean paused;
    public boolean completed;
    public int lastQuartile;
    public final ViewabilityTracker viewabilityTracker = new ViewabilityTracker();
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public final List<String> firedEvents = new CopyOnWriteArrayList<>();
    boolean omsdkStarted;

    public void setPlayer(k0_2 player) {
        this.videoPlayer = player;
        player.addListener(this);
    }

    /** The measurement session started: the tasks waiting for it run now. */
    public void startOmsdk(MediaEvents events) {
        mediaEvents = events;
        omsdkStarted = true;
        handler.post(new VideoStartTask(this, 0));
    }

    public void runOnMainThread(Runnable task) {
        if (omsdkStarted) {
            handler.post(task);
        } else {
            pendingTasks.add(task);
        }
    }

    public void fireEvent(String eventId) {
        firedEvents.add(eventId);
        logger.a("Fired event " + eventId);
    }

    public void onPlay() {
        handler.post(new VideoCompleteTask(this, 0));
    }

    public void onPause() {
        handler.post(new VideoClickTask(this, 0));
    }

    public void onClicked() {
        handler.post(new VideoThirdQuartileTask(this, 0));
    }

    @Override
    public void k(int positionMs) {
        int duration = videoPlayer == null ? 0 : videoPlayer.getDuration();
        if (duration <= 0 || !started) {
            return;
        }
        int quartile = Math.min(3, positionMs * 4 / duration);
        while (lastQuartile < quartile) {
            lastQuartile++;
            if (lastQuartile == 1) {
                handler.post(new VideoProgressTask(this, 1));
            } else if (lastQuartile == 2) {
                handler.post(new VideoPauseTask(this, 1));
            } else {
                handler.post(new VideoStartTask(this, 2));
            }
        }
    }

    @Override
    public void onComplete() {
        handler.post(new VideoCompleteTask(this, 1));
    }
}
