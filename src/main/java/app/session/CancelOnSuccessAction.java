/*
 * Success callback for the request that startSession binds: the JSON reply is cast but never read,
 * and the stored session request is removed from SessionController's composite.
 */
package app.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.gson.JsonObject;
import kotlin.jvm.internal.Lambda;

public final class CancelOnSuccessAction extends Lambda implements Function1 {
   public static final CancelOnSuccessAction INSTANCE = new CancelOnSuccessAction();

   public CancelOnSuccessAction() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      // A value that is not a JsonObject throws ClassCastException here, before the removal.
      JsonObject response = (JsonObject) value;
      SessionController.INSTANCE.removeDisposable(SessionController.sessionDisposable);
      return Unit.INSTANCE;
   }
}
