/*
 * Loads an image file as a bitmap that fits inside maxWidth by maxHeight while keeping its aspect
 * ratio. A bounds-only decode first yields the source size, from which the target size and a
 * power-of-two sample size are worked out. A second decode then reads the subsampled pixels. These
 * are drawn through a scale matrix onto a new ARGB_8888 bitmap of exactly the target size, and a
 * copy of that bitmap is returned. An IOException is thrown if the second decode yields no bitmap.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.File;
import java.io.IOException;

public final class BitmapScaler {
    public static final Bitmap decodeScaled(File file, float maxWidth, float maxHeight) throws IOException {
        int sampleSize;
        int targetHeight;
        int targetWidth;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the decoder only fills outWidth and outHeight and allocates
        // no pixel data.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sourceHeight = options.outHeight;
        int sourceWidth = options.outWidth;
        float width = sourceWidth;
        float height = sourceHeight;
        float sourceRatio = width / height;
        float maxRatio = maxWidth / maxHeight;
        // Fit the source into the bounds while keeping its aspect ratio
        if (height > maxHeight || width > maxWidth) {
            // Example: a 3000×4000 portrait (ratio 0.75) in 1000×1000 bounds (ratio 1) is limited
            // by height, so it becomes 750×1000.
            if (sourceRatio < maxRatio) {
                targetWidth = (int) ((maxHeight / height) * width);
                targetHeight = (int) maxHeight;
            } else {
                // Example: a 4000×3000 source (ratio 1.33) in 1000×1000 bounds is limited by
                // width, giving 1000×750; equal ratios take maxHeight directly.
                int fittedHeight = sourceRatio > maxRatio ? (int) ((maxWidth / width) * height) : (int) maxHeight;
                targetHeight = fittedHeight;
                targetWidth = (int) maxWidth;
            }
        } else {
            targetHeight = sourceHeight;
            targetWidth = sourceWidth;
        }
        int power = 1;
        // Example: 4000×3000 toward 1000×750 halves to 2000×1500; power 2 still gives 1000 and
        // 750, power 4 gives 375 < 750, so the loop stops and sampleSize is 4.
        if (sourceHeight > targetHeight || sourceWidth > targetWidth) {
            int halfHeight = sourceHeight / 2;
            int halfWidth = sourceWidth / 2;
            int lastPower = 1;
            // Largest power of two that keeps both halved sides at least the target size
            while (true) {
                if (halfHeight / power < targetHeight || halfWidth / power < targetWidth) {
                    break;
                }
                power *= 2;
                lastPower = power;
            }
            sampleSize = lastPower;
        } else {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        if (bitmap != null) {
            // Estimated byte size of the subsampled result, using 4, 2 or 1 bytes per pixel
            // according to the config.
            int sampledWidth = options.outWidth / sampleSize;
            int sampledHeight = options.outHeight / sampleSize;
            int bytesPerPixel;
            switch(bitmap.getConfig()) {
                case ARGB_8888:
                    bytesPerPixel = 4;
                    break;
                case RGB_565:
                case ARGB_4444:
                    bytesPerPixel = 2;
                    break;
                default:
                    bytesPerPixel = 1;
                    break;
            }
            // Reuse the existing bitmap's memory when it is large enough
            if (sampledHeight * sampledWidth * bytesPerPixel <= bitmap.getAllocationByteCount()) {
                options.inMutable = true;
                options.inBitmap = bitmap;
            }
        }
        // A 16 KB scratch buffer given to the decoder for this call.
        options.inTempStorage = new byte[16384];
        try {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            throw new IOException("Unable to decode image: " + file.getAbsolutePath());
        }
        Bitmap scaledBitmap = null;
        try {
            // The output canvas is always exactly the target size, so any rounding from sampling
            // is absorbed by the scale factors below.
            scaledBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        float scaledWidth = targetWidth;
        // After the second decode, outWidth and outHeight hold the subsampled size; for 1000×750
        // decoded into a 1000×750 target both factors are 1.
        float scaleX = scaledWidth / options.outWidth;
        float scaledHeight = targetHeight;
        float scaleY = scaledHeight / options.outHeight;
        float centerX = scaledWidth / 2.0f;
        float centerY = scaledHeight / 2.0f;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, centerX, centerY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(matrix);
        // The decoded bitmap is centred on the canvas and scaled about that centre; Paint(2) turns
        // on bitmap filtering for smoother resampling.
        canvas.drawBitmap(bitmap, centerX - (bitmap.getWidth() / 2), centerY - (bitmap.getHeight() / 2), new Paint(2));
        // The decoded source is no longer needed once drawn, so its pixels are released before the
        // result is built.
        bitmap.recycle();
        Matrix identityMatrix = new Matrix();
        return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), identityMatrix, true);
    }
}
