/*
 * Kotlin function applied to each error of a retried request: it checks the throwable, then
 * returns AdApi.retryOrError's result for it together with the counter it was built with.
 */
package app.session;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import app.api.AdApi;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RetryCountHandler extends Lambda implements Function1 {
   /**
    * Shared by every invoke on this instance, so the count grows with each error passed in.
    */
   public final AtomicInteger attempts;

   public RetryCountHandler(AtomicInteger attempts) {
      super(1);
      this.attempts = attempts;
   }

   @Override
   public final Object invoke(Object value) {
      Throwable throwable = (Throwable) value;
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      return AdApi.retryOrError(throwable, attempts);
   }
}
