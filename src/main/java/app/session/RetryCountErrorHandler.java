/*
 * Kotlin function applied to each error of a retried request: it checks the throwable, then
 * returns whatever AdApi.retryOrError gives for it together with the attempt counter supplied at
 * construction.
 */
package app.session;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import app.api.AdApi;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RetryCountErrorHandler extends Lambda implements Function1 {
   /**
    * The same counter is passed on every invoke, so attempts add up across all errors of one
    * chain.
    */
   public final AtomicInteger attempts;

   public RetryCountErrorHandler(AtomicInteger attempts) {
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
