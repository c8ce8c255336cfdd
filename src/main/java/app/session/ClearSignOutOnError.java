/*
 * Error callback for updatePushKey: it removes the request held in signOutDisposable from
 * SessionController's composite, then nulls that field.
 */
package app.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ClearSignOutOnError extends Lambda implements Function1 {
   public static final ClearSignOutOnError INSTANCE = new ClearSignOutOnError();

   public ClearSignOutOnError() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      Intrinsics.checkNotNullParameter((Throwable) value, "e");
      SessionController.INSTANCE.removeDisposable(SessionController.signOutDisposable);
      // Nulling must come after the removal, or removeDisposable would receive null and skip the
      // request.
      SessionController.signOutDisposable = null;
      return Unit.INSTANCE;
   }
}
