// Stand-in for Glide's com.bumptech.glide.Glide: with(..) gives the request manager of a context or
// of the view's context.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(View view) {
        // Glide ties this to the view's fragment or activity lifecycle; here only its context.
        return new RequestManager(view.getContext());
    }
}
