/*
 * Receives each SessionAction from SessionController's status stream on the main thread: Refresh
 * starts a new session request and SignOut resets the cached data, while any other action does
 * nothing.
 */
package app.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import session.SessionAction;

public final class SessionStateHandler extends Lambda implements Function1 {
   public static final SessionStateHandler INSTANCE = new SessionStateHandler();

   public SessionStateHandler() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      SessionAction action = (SessionAction) value;
      // A null action is skipped, since switching on a null enum throws NullPointerException.
      if (action != null) {
         switch(action) {
         case Refresh:
            SessionController.INSTANCE.startSession();
            break;
         // clearSession only resets the local caches; it neither calls signOut nor stops requests
         // held in the composite.
         case SignOut:
            SessionController.INSTANCE.clearSession();
         }
      }

      return Unit.INSTANCE;
   }
}
