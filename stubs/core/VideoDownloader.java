// Stand-in for the Yahoo Mobile SDK's download helper (renamed into core.VideoDownloader): saves a
// URL's body to a file on a background thread.
package core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class VideoDownloader {
    public interface DownloadCallback {
        void onError(Throwable t);

        default void onDownloaded(File file) {
        }
    }

    private VideoDownloader() {
    }

    public static void download(String url, File target, DownloadCallback callback) {
        Dispatcher.runInBackground(() -> {
            HttpURLConnection c = null;
            try {
                c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(ImageCache.TIMEOUT_MS);
                c.setReadTimeout(ImageCache.TIMEOUT_MS);
                if (c.getResponseCode() != 200) {
                    throw new java.io.IOException("HTTP " + c.getResponseCode() + " for " + url);
                }
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                callback.onDownloaded(target);
            } catch (Throwable t) {
                callback.onError(t);
            } finally {
                if (c != null) {
                    c.disconnect();
                }
            }
        });
    }
}
