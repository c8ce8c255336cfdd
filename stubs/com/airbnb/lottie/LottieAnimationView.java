// Stand-in for Lottie's LottieAnimationView. setAnimation(name) reads the composition (Lottie JSON)
// from the app's assets: its frame rate and in/out frames give the animation's length, and its first
// image asset (embedded, or a file in the image assets folder) is shown as the first frame; the
// vector layers are not drawn. a(listener) is addAnimatorListener, f() playAnimation: the listeners
// see the animation start and, after its length, end. A composition that cannot be read is logged
// and plays with length 0.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LottieAnimationView extends ImageView {
    private static final String TAG = "LOTTIE";

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private String imageAssetsFolder = "";

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageAssetsFolder(String folder) {
        imageAssetsFolder = folder == null ? "" : (folder.isEmpty() || folder.endsWith("/") ? folder : folder + "/");
    }

    public void setAnimation(String assetName) {
        animator.cancel();
        long duration = 0L;
        Bitmap firstFrame = null;
        try {
            // The asset is read and parsed on the calling thread before setAnimation returns;
            // Lottie loads it as a background task and applies it later.
            JSONObject composition = new JSONObject(read(assetName));
            double frameRate = composition.optDouble("fr", 0);
            if (frameRate > 0) {
                duration = Math.round((composition.optDouble("op", 0) - composition.optDouble("ip", 0)) / frameRate * 1000);
            }
            firstFrame = firstImage(composition.optJSONArray("assets"));
        } catch (Exception e) {
            Log.w(TAG, "Unable to parse composition " + assetName, e);
        }
        animator.setDuration(Math.max(0L, duration));
        setImageBitmap(firstFrame);
    }

    private Bitmap firstImage(JSONArray assets) throws IOException {
        if (assets == null) {
            return null;
        }
        for (int i = 0; i < assets.length(); i++) {
            JSONObject asset = assets.optJSONObject(i);
            String file = asset == null ? null : asset.optString("p", null);
            if (file == null || !asset.has("w")) {
                continue;
            }
            if (asset.optInt("e", 0) == 1 || file.startsWith("data:")) {
                byte[] data = Base64.decode(file.substring(file.indexOf(',') + 1), Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            try (InputStream in = getContext().getAssets().open(imageAssetsFolder + file)) {
                return BitmapFactory.decodeStream(in);
            }
        }
        return null;
    }

    private String read(String assetName) throws IOException {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /** addAnimatorListener */
    public void a(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    /** playAnimation */
    public void f() {
        animator.start();
    }
}
