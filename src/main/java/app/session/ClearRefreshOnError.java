/*
 * Error callback for refreshCountryAge: it removes the stored refresh request from
 * SessionController's composite, then nulls the field.
 */
package app.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ClearRefreshOnError extends Lambda implements Function1 {
   public static final ClearRefreshOnError INSTANCE = new ClearRefreshOnError();

   public ClearRefreshOnError() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      Intrinsics.checkNotNullParameter((Throwable) value, "e");
      SessionController.INSTANCE.removeDisposable(SessionController.refreshDisposable);
      // The order matters: nulling first would hand null to removeDisposable, which then skips the
      // request and leaves it in the composite.
      SessionController.refreshDisposable = null;
      return Unit.INSTANCE;
   }
}
