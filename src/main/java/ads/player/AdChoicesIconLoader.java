/*
 * Runs off the UI thread to load the AdChoices icon from the image cache, scale it to a fixed
 * pixel height while keeping its aspect ratio, and post a task to the UI thread that sets the
 * bitmap and layout parameters on the view and shows the icon.
 */
package ads.player;

import android.widget.RelativeLayout;

import com.applovin.mediation.adapters.verizonads.R;

import core.Dispatcher;
import core.ImageCache;

public final class AdChoicesIconLoader implements Runnable {
    /**
     * Fetch the AdChoices icon, resize it and apply it to the view.
     */
    @Override
    public final void run() {
        ImageCache.CachedImage cached = ImageCache.load(view.adChoices.iconResource.uri);

        // A failed load, a non-200 status or a missing bitmap returns early and leaves the view
        // unchanged.
        if (cached == null || cached.statusCode != 200 || cached.bitmap == null) {
            return;
        }

        int h = view.getResources().getDimensionPixelSize(R.dimen.yas_adchoices_icon_height);
        int ih = cached.bitmap.getHeight();
        // This guard keeps the width calculation below from dividing by zero.
        if (ih <= 0) {
            AdChoicesView.LOG.c("Invalid icon height: " + ih);
            return;
        }
        // Multiplying before dividing limits integer truncation; for example, a height of 48 and a
        // 100x50 icon give 48*100/50 = 96.
        int w = h * cached.bitmap.getWidth() / ih;
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.rightMargin = Integer.MIN_VALUE;

        Dispatcher.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                view.setImageBitmap(cached.bitmap);
                view.setLayoutParams(layoutParams);
                view.showIcon();
            }
        });
    }

    public final AdChoicesView view;

    public AdChoicesIconLoader(AdChoicesView view) {
        this.view = view;
    }
}
