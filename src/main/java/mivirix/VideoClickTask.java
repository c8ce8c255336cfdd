package mivirix;

import com.iab.omid.library.yahooinc2.adsession.media.InteractionType;
import com.iab.omid.library.yahooinc2.adsession.media.MediaEvents;

/**
 * Runnable for a video ad: action 0 pauses the video tracking,
 * any other action fires the OMSDK click interaction event.
 */
public final class VideoClickTask implements Runnable {
    public final int action;
    // Video component this task works on.
    public final NativeVideoComponent video;

    /**
     * Creates a new runnable for a video event.
     * @param video video component to forward the event to.
     * @param action which event to handle.
     */
    public VideoClickTask(final NativeVideoComponent video, final int action) {
        this.action = action;
        this.video = video;
    }

    @Override
    public final void run() {
        // Action 0 marks the pause; any other action reports a click.
        switch (action) {
            case 0: {
                // Setting paused makes the next start go through the resume path in
                // VideoCompleteTask.
                video.paused = true;

                final ViewabilityTracker tracker = video.viewabilityTracker;
                ViewabilityTracker.logger.a("Pausing video viewability tracking");
                // Zeroing the last check time stops the next check from counting the paused
                // interval as viewed.
                tracker.lastCheckTime = 0;

                // Update OMSDK for the pause event.
                video.runOnMainThread(new VideoPauseTask(video, 0));
                return;
            }
            default: {
                // Always reported as a click, never any other interaction type.
                final InteractionType type = InteractionType.CLICK;
                final MediaEvents mediaEvents = video.mediaEvents;
                // No event is sent when the OMSDK session is absent.
                if (mediaEvents != null) {
                    try {
                        mediaEvents.adUserInteraction(type);
                        NativeVideoComponent.logger.a("Fired OMSDK user interaction event: " + type);
                    } catch (final Throwable t) {
                        NativeVideoComponent.logger.d("Error occurred firing OMSDK user interaction event.", t);
                    }
                }
                return;
            }
        }
    }
}
