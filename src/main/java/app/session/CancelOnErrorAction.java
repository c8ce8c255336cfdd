/*
 * Error callback for the request that startSession binds: it removes the stored session request
 * from SessionController's composite and returns Unit, as a Kotlin Function1 must.
 */
package app.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CancelOnErrorAction extends Lambda implements Function1 {
   public static final CancelOnErrorAction INSTANCE = new CancelOnErrorAction();

   public CancelOnErrorAction() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      // The cast and the null check both throw, for a non-Throwable or a null argument, before any
      // state is touched.
      Intrinsics.checkNotNullParameter((Throwable) value, "e");
      SessionController.INSTANCE.removeDisposable(SessionController.sessionDisposable);
      return Unit.INSTANCE;
   }
}
