/*
 * Error callback for the request held in NativeAdCache.adLoaderB: after a null check on the
 * throwable, it passes adLoaderB to cancel and then sets that static field to null.
 */
package ad.house;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearRequestOnError extends Lambda implements Function1 {
   public static final ClearRequestOnError instance = new ClearRequestOnError();

   public ClearRequestOnError() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      Intrinsics.checkNotNullParameter((Throwable) o, "e");
      NativeAdCache.instance.cancel(NativeAdCache.adLoaderB);
      NativeAdCache.adLoaderB = null;
      return Unit.INSTANCE;
   }
}
