package mivirix;

import com.iab.omid.library.yahooinc2.adsession.media.MediaEvents;

/**
 * Runnable for video ad progress events:
 * <ul>
 * <li>action 0: OMSDK resume event</li>
 * <li>action 1: first quartile reached</li>
 * <li>any other action: OMSDK midpoint event</li>
 * </ul>
 */
public final class VideoProgressTask implements Runnable {
    public final int action;
    // Video component this task works on.
    public final NativeVideoComponent video;

    /**
     * Creates a new runnable for one of the above video progress events.
     * @param video video component to forward the event to.
     * @param action which event to handle.
     */
    public VideoProgressTask(final NativeVideoComponent video, final int action) {
        this.action = action;
        this.video = video;
    }

    @Override
    public final void run() {
        // Actions 0 and the default talk to OMSDK; action 1 fires the app-facing event and then
        // posts the OMSDK event.
        switch (action) {
            case 0: {
                // Resume is only reported when an OMSDK session is attached; otherwise nothing
                // happens.
                final MediaEvents mediaEvents = video.mediaEvents;
                if (mediaEvents != null) {
                    // Any Throwable is caught so measurement errors never reach the caller.
                    try {
                        mediaEvents.resume();
                        NativeVideoComponent.logger.a("Fired OMSDK resume event.");
                    } catch (final Throwable t) {
                        NativeVideoComponent.logger.d("Error occurred firing OMSDK resume event.", t);
                    }
                }
                return;
            }
            case 1: {
                // The first-quartile event goes to listeners first, then the OMSDK first quartile
                // event is posted to the main thread through VideoStartTask action 3.
                video.fireEvent("videoFirstQuartile");
                video.runOnMainThread(new VideoStartTask(video, 3));
                return;
            }
            default: {
                final MediaEvents mediaEvents = video.mediaEvents;
                if (mediaEvents != null) {
                    try {
                        mediaEvents.midpoint();
                        NativeVideoComponent.logger.a("Fired OMSDK midpoint event.");
                    } catch (final Throwable t) {
                        NativeVideoComponent.logger.d("Error occurred firing OMSDK midpoint event.", t);
                    }
                }
                return;
            }
        }
    }
}
