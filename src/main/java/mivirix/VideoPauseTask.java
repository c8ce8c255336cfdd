package mivirix;

import com.iab.omid.library.yahooinc2.adsession.media.MediaEvents;

/**
 * Runnable for a video ad: action 0 fires the OMSDK pause event,
 * any other action handles the video reaching its midpoint.
 */
public final class VideoPauseTask implements Runnable {
    public final int action;
    // Video component this task works on.
    public final NativeVideoComponent video;

    /**
     * Creates a new runnable for a video event.
     * @param video video component to forward the event to.
     * @param action which event to handle.
     */
    public VideoPauseTask(final NativeVideoComponent video, final int action) {
        this.action = action;
        this.video = video;
    }

    @Override
    public final void run() {
        // The action chosen at construction decides which event runs; no check is made on its
        // value.
        switch (action) {
            case 0: {
                // Read into a local once so the null check and the call act on the same instance.
                final MediaEvents mediaEvents = video.mediaEvents;
                if (mediaEvents != null) {
                    // A failure in the measurement library is logged and swallowed so playback
                    // keeps going.
                    try {
                        mediaEvents.pause();
                        NativeVideoComponent.logger.a("Fired OMSDK pause event.");
                    } catch (final Throwable t) {
                        NativeVideoComponent.logger.d("Error occurred firing OMSDK pause event.", t);
                    }
                }
                return;
            }
            default: {
                // The app-facing event fires here, while the OMSDK midpoint event is posted
                // separately to the main thread.
                video.fireEvent("videoMidpoint");
                video.runOnMainThread(new VideoProgressTask(video, 2));
                return;
            }
        }
    }
}
