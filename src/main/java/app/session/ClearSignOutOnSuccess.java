/*
 * Success callback for updatePushKey: the reply is not read, and signOutDisposable is removed from
 * the composite and then set to null, as on the error path.
 */
package app.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.gson.JsonObject;
import kotlin.jvm.internal.Lambda;

public final class ClearSignOutOnSuccess extends Lambda implements Function1 {
   public static final ClearSignOutOnSuccess INSTANCE = new ClearSignOutOnSuccess();

   public ClearSignOutOnSuccess() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      // The cast only checks the type; a non-JsonObject throws before the cleanup runs.
      JsonObject response = (JsonObject) value;
      SessionController.INSTANCE.removeDisposable(SessionController.signOutDisposable);
      SessionController.signOutDisposable = null;
      return Unit.INSTANCE;
   }
}
