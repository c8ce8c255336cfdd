/*
 * Error callback that passes the Disposable stored in an ObjectRef box to NativeAdCache.cancel and
 * then empties the box. Because the box can be shared, every holder of it sees element become
 * null.
 */
package ad.house;

import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PendingRequestClearer extends Lambda implements Function1 {
   public final ObjectRef<Disposable> pending;

   public PendingRequestClearer(ObjectRef<Disposable> pending) {
      super(1);
      this.pending = pending;
   }

   @Override
   public final Object invoke(Object o) {
      Intrinsics.checkNotNullParameter((Throwable) o, "e");
      NativeAdCache.instance.cancel(this.pending.element);
      this.pending.element = null;
      return Unit.INSTANCE;
   }
}
