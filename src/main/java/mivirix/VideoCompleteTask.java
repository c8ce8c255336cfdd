package mivirix;

import com.iab.omid.library.yahooinc2.adsession.media.MediaEvents;

/**
 * Runnable for video ad events:
 * <ul>
 * <li>action 0: video started or resumed</li>
 * <li>action 1: video completed</li>
 * <li>any other action: OMSDK complete event</li>
 * </ul>
 */
public final class VideoCompleteTask implements Runnable {
    public final int action;
    // Video component this task works on.
    public final NativeVideoComponent video;

    /**
     * Creates a new runnable for one of the above video events.
     * @param video video component to forward the event to.
     * @param action which event to handle.
     */
    public VideoCompleteTask(final NativeVideoComponent video, final int action) {
        this.action = action;
        this.video = video;
    }

    @Override
    public final void run() {
        // Action 0 begins or resumes play, action 1 completes it, and any other action sends the
        // OMSDK complete event.
        switch (action) {
            case 0: {
                // A fresh start (not a resume) resets the viewability tracking.
                if (!video.started || video.completed) {
                    final ViewabilityTracker tracker = video.viewabilityTracker;
                    ViewabilityTracker.logger.a("Resetting video viewability tracking");
                    tracker.viewableTime = 0;
                    tracker.audibleViewableTime = 0;
                    tracker.maxContinuousViewableTime = 0;
                    tracker.maxContinuousAudibleTime = 0;
                    tracker.lastCheckTime = 0;
                    tracker.percentVisible = 0;
                    video.fireEvent("videoStart");
                    video.lastQuartile = 0;
                }
                // Cleared after the check above so that later calls count as resumes.
                video.started = true;
                video.completed = false;
                // A paused video sends OMSDK resume and clears the flag; otherwise an OMSDK start
                // is sent.
                if (video.paused) {
                    video.runOnMainThread(new VideoProgressTask(video, 0));
                    video.paused = false;
                } else {
                    video.runOnMainThread(new VideoStartTask(video, 1));
                }
                return;
            }
            case 1: {
                video.fireEvent("videoComplete");
                // OMSDK complete is posted before the flags change; a later start then resets
                // tracking.
                video.runOnMainThread(new VideoCompleteTask(video, 2));
                video.completed = true;
                // Resetting the quartile lets a replay report quartiles again from the start.
                video.lastQuartile = 0;
                return;
            }
            default: {
                final MediaEvents mediaEvents = video.mediaEvents;
                if (mediaEvents != null) {
                    try {
                        mediaEvents.complete();
                        NativeVideoComponent.logger.a("Fired OMSDK complete event.");
                    } catch (final Throwable t) {
                        NativeVideoComponent.logger.d("Error occurred firing OMSDK complete event.", t);
                    }
                }
                return;
            }
        }
    }
}
