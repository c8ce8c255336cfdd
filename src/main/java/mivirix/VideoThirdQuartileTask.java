package mivirix;

import com.iab.omid.library.yahooinc2.adsession.media.MediaEvents;

/**
 * Runnable for a video ad: action 0 handles a click,
 * any other action fires the OMSDK third quartile event.
 */
public final class VideoThirdQuartileTask implements Runnable {
    public final int action;
    // Video component this task works on.
    public final NativeVideoComponent video;

    /**
     * Creates a new runnable for a video event.
     * @param video video component to forward the event to.
     * @param action which event to handle.
     */
    public VideoThirdQuartileTask(final NativeVideoComponent video, final int action) {
        this.action = action;
        this.video = video;
    }

    @Override
    public final void run() {
        // Action 0 does no work itself, it only posts the OMSDK click event to the main thread.
        switch (action) {
            case 0: {
                video.runOnMainThread(new VideoClickTask(video, 1));
                return;
            }
            default: {
                // Skipped silently when no OMSDK media session is attached.
                final MediaEvents mediaEvents = video.mediaEvents;
                if (mediaEvents != null) {
                    // Errors are logged and swallowed so a tracking failure does not stop
                    // playback.
                    try {
                        mediaEvents.thirdQuartile();
                        NativeVideoComponent.logger.a("Fired OMSDK thirdQuartile event.");
                    } catch (final Throwable t) {
                        NativeVideoComponent.logger.d("Error occurred firing OMSDK thirdQuartile event.", t);
                    }
                }
                return;
            }
        }
    }
}
