/*
 * Turns a decoded SVG into a Glide PictureDrawable resource by rendering it into a Picture whose
 * size is derived from the document's own dimensions.
 */
package app.svg;

import com.bumptech.glide.load.resource.SimpleResource;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.caverock.androidsvg.SVG;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    @Nullable
    @Override
    public Resource<PictureDrawable> transcode(@NonNull final Resource<SVG> toTranscode, @NonNull final Options options) {
        SVG svg = toTranscode.get();
        Picture picture;

        // A document width of -1 marks it as unspecified, and such an SVG is rendered into a fixed
        // 512 by 512 picture instead.
        if (svg.getDocumentWidth() != -1) {
            float width = svg.getDocumentWidth();
            float height;
            // a declared view box keeps its aspect ratio at the given width
            if (svg.getDocumentViewBox() != null) {
                // For example, width 200 with a view box of 100 by 50 gives a height of 50 * 200 /
                // 100 = 100.
                height = svg.getDocumentViewBox().height() * width / svg.getDocumentViewBox().width();
            } else {
                // Without a view box, a missing height falls back to the width, which gives a
                // square picture.
                height = svg.getDocumentHeight() != -1 ? svg.getDocumentHeight() : width;
            }
            // Fractional sizes round up, so 10.2 becomes 11 and the content is not cut off.
            picture = svg.renderToPicture((int)Math.ceil(width), (int)Math.ceil(height));
        } else {
            picture = svg.renderToPicture(512, 512);
        }

        PictureDrawable drawable = new PictureDrawable(picture);
        return new SimpleResource(drawable);
    }
}
