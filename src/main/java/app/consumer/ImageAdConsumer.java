/*
 * Renders an image banner later: it keeps the bitmap, size, tags and impression counting type,
 * then applies them when accept gets the BannerView. The banner is cleared, the outer delegate
 * builds an image content view with the banner's context, and whatever view the delegate now holds
 * in adContentViewReference is added.
 */
package app.consumer;

import android.graphics.Bitmap;
import android.view.View;

import com.smaato.sdk.banner.view.BannerViewDelegate$a;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;
import java.util.Objects;

public final class ImageAdConsumer implements Consumer {
   public final BannerViewDelegate$a listener;
   public final Bitmap image;
   public final int width;
   public final int height;
   public final List tags;
   public final ImpressionCountingType countingType;

   @Override
   public final void accept(Object target) {
      BannerView view = (BannerView) target;
      // A null listener throws NullPointerException before the banner is cleared.
      Objects.requireNonNull(listener);
      // Old content is removed first, so if no new view is produced the banner stays empty.
      view.removeAllViews();
      listener.this$0.createImageAdContentView(
         view.getContext(),
         image,
         width,
         height,
         tags,
         countingType
      );
      // The reference may be empty after creation, so the view is added only when one is present.
      if (listener.this$0.adContentViewReference.get() != null) {
         view.addView((View) listener.this$0.adContentViewReference.get());
      }
   }

   public ImageAdConsumer(BannerViewDelegate$a listener, Bitmap image, int width, int height, List tags, ImpressionCountingType impressionCountingType) {
      this.listener = listener;
      this.image = image;
      this.width = width;
      this.height = height;
      this.tags = tags;
      this.countingType = impressionCountingType;
   }
}
