// Stand-in for the Smaato SDK's ImageAdContentView: an image ad (here a plain placeholder image)
// that reports clicks.
package com.smaato.sdk.core.mvvm.model.imagead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.smaato.sdk.core.ui.AdContentView;

import app.dispatch.MultiActionConsumer;

public final class ImageAdContentView extends AdContentView {
    public final ImageView imageView;
    public int clicks;

    public ImageAdContentView(Context context, Bitmap image, View.OnClickListener clickListener) {
        super(context);
        imageView = new ImageView(context);
        if (image != null) {
            imageView.setImageBitmap(image);
        } else {
            imageView.setBackgroundColor(Color.LTGRAY);
        }
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View.OnClickListener counting = v -> b(this, clickListener, v);
        new MultiActionConsumer(imageView, 3).accept(counting);
    }

    /** Sets the click listener on the ad's image. */
    public static void a(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** Counts the click on the ad and hands it to the wrapped listener. */
    public static void b(ImageAdContentView adView, View.OnClickListener listener, View clicked) {
        adView.clicks++;
        if (listener != null) {
            listener.onClick(clicked);
        }
    }
}
