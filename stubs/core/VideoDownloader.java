// Stand-in for the Yahoo Mobile SDK's download helper (renamed into core.VideoDownloader): saves a
// URL's body to a file on a background thread.
package core;

public final class VideoDownloader {
    public interface DownloadCallback {
        void onError(Throwable t);
    }

    private VideoDownloader() {
    }
}
