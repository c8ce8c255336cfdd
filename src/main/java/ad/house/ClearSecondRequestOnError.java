/*
 * Error callback matching ClearRequestOnError but for NativeAdCache.adLoaderA: the throwable is
 * only null-checked, then adLoaderA is passed to cancel and set to null.
 */
package ad.house;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearSecondRequestOnError extends Lambda implements Function1 {
   public static final ClearSecondRequestOnError instance = new ClearSecondRequestOnError();

   public ClearSecondRequestOnError() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      Intrinsics.checkNotNullParameter((Throwable) o, "e");
      NativeAdCache.instance.cancel(NativeAdCache.adLoaderA);
      NativeAdCache.adLoaderA = null;
      return Unit.INSTANCE;
   }
}
