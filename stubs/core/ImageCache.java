// Stand-in for the Yahoo Mobile SDK's HTTP helper (renamed into core.ImageCache): GETs a URL and
// decodes an image body; request() fires a tracking GET and drops the body.
package core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageCache {
    public static final int TIMEOUT_MS = 15000;

    public static final class CachedImage {
        public final int statusCode;
        public final Bitmap bitmap;

        public CachedImage(int statusCode, Bitmap bitmap) {
            this.statusCode = statusCode;
            this.bitmap = bitmap;
        }
    }

    private ImageCache() {
    }

    /** The response code and decoded image of a GET, or null when the URL cannot be reached. */
    public static CachedImage load(String url) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(TIMEOUT_MS);
            c.setReadTimeout(TIMEOUT_MS);
            int code = c.getResponseCode();
            Bitmap bitmap = null;
            if (code == 200) {
                try (InputStream in = c.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            return new CachedImage(code, bitmap);
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }

    /** Fires a GET and returns its response code, or -1 when it could not be sent. */
    public static int request(String url) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(TIMEOUT_MS);
            c.setReadTimeout(TIMEOUT_MS);
            return c.getResponseCode();
        } catch (Exception e) {
            return -1;
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
