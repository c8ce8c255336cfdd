/*
 * Download callback that logs a failed video download and finishes the player's load with an error
 * in the player's error domain, code 2.
 */
package ads.player;

import core.VideoDownloader;

public final class DownloadErrorHandler implements VideoDownloader.DownloadCallback {
    @Override
    public final void onError(Throwable t) {
        VideoPlayer.LOG.d("Error occurred downloading the video file.", t);
        player.onLoadComplete(new com.yahoo.ads.u(VideoPlayer.ERROR_DOMAIN, "Error occurred downloading the video file.",
            2));
    }

    public final VideoPlayer player;

    public DownloadErrorHandler(VideoPlayer player) {
        this.player = player;
    }
}
