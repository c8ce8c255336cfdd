/*
 * Glide decoder that parses an input stream into an SVG object and wraps it as a resource for
 * later transcoding.
 */
package app.svg;

import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

import com.caverock.androidsvg.SVG;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class SvgStreamDecoder implements ResourceDecoder {
    @Override public boolean handles(final Object source, final Options options) {
        // Accepts every source, so any stream routed here is attempted and non-SVG data fails only
        // inside decode.
        return true;
    }

    @Override public Resource decode(final Object source, final int width, final int height, final Options options) throws IOException {
        try {
            // The requested width and height are ignored; sizing happens later, when the SVG is
            // rendered.
            SVG svg = SVG.getFromInputStream((InputStream) source);

            return new SimpleResource(svg);
        } catch (SVGParseException ex) {
            // Parse failures are rethrown as IOException, the checked exception this decode
            // signature declares.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
