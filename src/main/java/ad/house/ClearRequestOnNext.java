/*
 * Success callback that ignores the JSON response apart from casting it; it passes
 * NativeAdCache.adLoaderB to cancel and then sets the field to null.
 */
package ad.house;

import com.google.gson.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearRequestOnNext extends Lambda implements Function1 {
   public static final ClearRequestOnNext instance = new ClearRequestOnNext();

   public ClearRequestOnNext() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      // A non-JsonObject value throws ClassCastException here.
      JsonObject it = (JsonObject) o;
      NativeAdCache.instance.cancel(NativeAdCache.adLoaderB);
      NativeAdCache.adLoaderB = null;
      return Unit.INSTANCE;
   }
}
