/*
 * Loads a clickable icon's image from the image cache in the background, and the view is only
 * touched from the UI thread.
 */
package ads.player;

import core.Dispatcher;
import core.ImageCache;

public final class ImageLoadRunnable implements Runnable {

    @Override
    public final void run() {
        ImageCache.CachedImage cached = ImageCache.load(view.adUnit.resource.uri);

        // Unlike the AdChoices loader, this does not reject a null bitmap, which is passed on to
        // setImageBitmap.
        if (cached == null || cached.statusCode != 200) {
            return;
        }
        
        Dispatcher.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                view.setImageBitmap(cached.bitmap);
            }
        }); 
    }

    public final ClickableIconView view;
    
    public ImageLoadRunnable(ClickableIconView view) {
        this.view = view;
    }
}
