/*
 * Delivers a surface change to a VastSurfaceHolder listener. It keeps a holder plus a width and
 * height, and on accept it casts the argument to the listener and passes it the holder's surface
 * with those sizes.
 */
package app.video;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceChangeConsumer implements Consumer {

    public final SurfaceHolder holder;
    public final int width;
    public final int height;

    @Override
    public final void accept(Object object) {
        final SurfaceHolder surfaceHolder = holder;
        final int surfaceWidth = width;
        final int surfaceHeight = height;
        final VastSurfaceHolder.OnSurfaceChangedListener onSurfaceChangedListener =
                (VastSurfaceHolder.OnSurfaceChangedListener) object;
        final Surface surface = surfaceHolder.getSurface();
        // The surface is fetched at accept time, and when the holder has none the listener is not
        // called.
        if (surface != null) {
            onSurfaceChangedListener.onSurfaceChanged(surface, surfaceWidth, surfaceHeight);
        }
    }

    public SurfaceChangeConsumer(SurfaceHolder holder, int width, int height) {
        this.holder = holder;
        this.width = width;
        this.height = height;
    }
}
