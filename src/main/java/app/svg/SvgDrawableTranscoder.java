package app.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import transcode.ResourceTranscoder;

import svgmodel.SvgDocument;

import load.Options;

import engine.Resource;

public final class SvgDrawableTranscoder implements ResourceTranscoder<SvgDocument, PictureDrawable> {
    @Nullable
    @Override
    public Resource<PictureDrawable> transcode(@NonNull final Resource<SvgDocument> toTranscode, @NonNull final Options options) {
        SvgDocument svg = (SvgDocument) toTranscode.get();
        Picture picture;

        // Without a declared width the picture is rendered at a fixed 512 by 512.
        if (svg.root.width != null) {
            // Lengths are converted at 96 dpi.
            float width = svg.root.width.toPixels(96);
            float height;
            // a declared view box keeps its aspect ratio at the given width
            if (svg.root.viewBox != null) {
                // For a 200 px width and a view box of 100 by 50, the height is 50 * 200 / 100 =
                // 100.
                height = svg.root.viewBox.height * width / svg.root.viewBox.width;
            } else {
                // Without a view box or height, the picture is square at the given width.
                height = svg.root.height != null ? svg.root.height.toPixels(96) : width;
            }
            // Rounding up keeps fractional sizes from being cut off.
            picture = svg.renderToPicture((int)Math.ceil(width), (int)Math.ceil(height));
        } else {
            picture = svg.renderToPicture(512, 512);
        }

        PictureDrawable drawable = new PictureDrawable(picture);
        return new resource.SimpleResource(drawable);
    }
}
