/*
 * Kotlin function applied to each error of the refreshCountryAge retry chain: it checks the
 * throwable and returns AdApi.retryOrError's result for it and the stored counter.
 */
package app.session;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import app.api.AdApi;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RetryCountHandlerCopy extends Lambda implements Function1 {
   /**
    * One counter is kept for the instance's lifetime, so repeated errors count toward the same
    * total.
    */
   public final AtomicInteger attempts;

   public RetryCountHandlerCopy(AtomicInteger attempts) {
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
