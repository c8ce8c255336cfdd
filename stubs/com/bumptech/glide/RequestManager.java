// Stand-in for Glide's RequestManager: starts a request for a URL or a drawable resource, or clears
// a view's.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /**
     * Same builder as asDrawable here; the declared result type changes nothing.
     */
    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>(context);
    }

    public RequestBuilder<Drawable> load(String url) {
        return asDrawable().load(url);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    /** Drops the view's pending request, so its result no longer lands there, and empties the view. */
    public void clear(View view) {
        if (view instanceof ImageView) {
            RequestBuilder.clear((ImageView) view);
        }
    }

}
