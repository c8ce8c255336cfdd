package mivirix;

import com.iab.omid.library.yahooinc2.adsession.media.MediaEvents;
import com.yahoo.ads.k0_2;

/**
 * Runnable for video ad events:
 * <ul>
 * <li>action 0: runs and clears the pending tasks</li>
 * <li>action 1: OMSDK start event</li>
 * <li>action 2: third quartile reached</li>
 * <li>any other action: OMSDK first quartile event</li>
 * </ul>
 */
public final class VideoStartTask implements Runnable {
    public final int action;
    // Video component this task works on.
    public final NativeVideoComponent video;

    /**
     * Creates a new runnable for one of the above video events.
     * @param video video component to forward the event to.
     * @param action which event to handle.
     */
    public VideoStartTask(final NativeVideoComponent video, final int action) {
        this.action = action;
        this.video = video;
    }

    @Override
    public final void run() {
        // Actions 1 and the default need an OMSDK session; action 2 also fires the app-facing
        // event.
        switch (action) {
            case 0: {
                // Each pending task runs in list order, then the list is emptied, so a task never
                // runs twice through this path.
                for (final Runnable r : video.pendingTasks) {
                    r.run();
                }
                // Clearing after the loop means tasks added while the loop runs may throw a
                // concurrent modification error from the list.
                video.pendingTasks.clear();
                return;
            }
            case 1: {
                final MediaEvents mediaEvents = video.mediaEvents;
                // Start needs both a media session and a player, since it reports the player's
                // duration with the current volume.
                if (mediaEvents != null) {
                    final k0_2 player = video.videoPlayer;
                    if (player != null) {
                        try {
                            mediaEvents.start(player.getDuration(), video.volume);
                            NativeVideoComponent.logger.a("Fired OMSDK start event.");
                        } catch (final Throwable t) {
                            NativeVideoComponent.logger.d("Error occurred firing OMSDK start event.", t);
                        }
                    }
                }
                return;
            }
            case 2: {
                // The app-facing event fires first, then the OMSDK third quartile event is posted
                // via VideoThirdQuartileTask action 1.
                video.fireEvent("videoThirdQuartile");
                video.runOnMainThread(new VideoThirdQuartileTask(video, 1));
                return;
            }
            default: {
                final MediaEvents mediaEvents = video.mediaEvents;
                if (mediaEvents != null) {
                    try {
                        mediaEvents.firstQuartile();
                        NativeVideoComponent.logger.a("Fired OMSDK firstQuartile event.");
                    } catch (final Throwable t) {
                        NativeVideoComponent.logger.d("Error occurred firing OMSDK firstQuartile event.", t);
                    }
                }
                return;
            }
        }
    }
}
