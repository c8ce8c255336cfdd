// Stand-in for Glide's RequestBuilder: loads a picture into an ImageView. A drawable resource is set
// at once; a URL is fetched and decoded off the main thread and set on the main thread. The request's
// transformation (the last one set wins) is applied for the view's size. A view takes only the
// result of its latest request; when a URL cannot be loaded the view keeps what it showed.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder<TranscodeType> {
    private static final String TAG = "Glide";
    private static final ExecutorService SOURCE = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest request of each view (touched on the main thread only). */
    private static final Map<ImageView, RequestBuilder<?>> LATEST = new WeakHashMap<>();

    private final Context context;
    private Object model;
    private Transformation<Bitmap> transformation;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<TranscodeType> load(String url) {
        this.model = url;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        this.model = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> centerCrop() {
        transformation = new CenterCrop();
        return this;
    }

    public RequestBuilder<TranscodeType> fitCenter() {
        transformation = FIT_CENTER;
        return this;
    }

    /** Pictures are set without a cross-fade here, so there is no animation to leave out. */
    public RequestBuilder<TranscodeType> dontAnimate() {
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        if (options.getTransformation() != null) {
            transformation = options.getTransformation();
        }
        return this;
    }

    public void into(ImageView view) {
        LATEST.put(view, this);
        if (model instanceof Integer) {
            Drawable drawable;
            try {
                drawable = view.getContext().getDrawable((Integer) model);
            } catch (RuntimeException e) {
                Log.w(TAG, "Load failed for resource " + model, e);
                return;
            }
            if (transformation != null && drawable instanceof BitmapDrawable) {
                view.setImageBitmap(transform(((BitmapDrawable) drawable).getBitmap(), view));
            } else {
                view.setImageDrawable(drawable);
            }
            return;
        }
        if (!(model instanceof String) || ((String) model).isEmpty()) {
            Log.w(TAG, "Load failed: no URL");
            return;
        }
        String url = (String) model;
        // The view keeps its old picture while the URL loads; Glide's into() shows the placeholder
        // as a load starts, which clears the view when none is set.
        Handler main = new Handler(Looper.getMainLooper());
        SOURCE.execute(() -> {
            // Each request fetches the URL again; nothing is kept in a memory or disk cache as
            // Glide does.
            Bitmap bitmap = fetch(url);
            if (bitmap == null) {
                return;
            }
            main.post(() -> {
                boolean gone = context instanceof Activity && ((Activity) context).isDestroyed();
                if (!gone && LATEST.get(view) == this) {
                    view.setImageBitmap(transform(bitmap, view));
                }
            });
        });
    }

    static void clear(ImageView view) {
        LATEST.remove(view);
        view.setImageDrawable(null);
    }

    private static Bitmap fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            if (connection.getResponseCode() / 100 != 2) {
                Log.w(TAG, "Load failed for " + url + ": HTTP " + connection.getResponseCode());
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // Decoded at the picture's full size; Glide downsamples to the target's size
                // before any transformation.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    Log.w(TAG, "Load failed for " + url + ": not a picture");
                }
                return bitmap;
            }
        } catch (Exception e) {
            Log.w(TAG, "Load failed for " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private Bitmap transform(Bitmap bitmap, ImageView view) {
        // The view's size is read when the picture arrives and is 0 before layout; Glide waits
        // until the view is measured before it loads.
        return transformation == null ? bitmap : transformation.transform(bitmap, view.getWidth(), view.getHeight());
    }

    /** FitCenter: scales the picture to fit inside the target, keeping its proportions. */
    private static final Transformation<Bitmap> FIT_CENTER = (source, outWidth, outHeight) -> {
        if (outWidth <= 0 || outHeight <= 0) {
            return source;
        }
        float scale = Math.min((float) outWidth / source.getWidth(), (float) outHeight / source.getHeight());
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        if (width == source.getWidth() && height == source.getHeight()) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    };
}
