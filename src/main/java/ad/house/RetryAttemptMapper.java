/*
 * Maps each error reaching it to whatever AdApi.retryOrError returns for that error and the
 * AtomicInteger given at construction; RetryFlowableTransformer builds one per flowable it
 * transforms.
 */
package ad.house;

import app.api.AdApi;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryAttemptMapper extends Lambda implements Function1 {
   public final AtomicInteger attempts;

   public RetryAttemptMapper(AtomicInteger attempts) {
      super(1);
      this.attempts = attempts;
   }

   @Override
   public final Object invoke(Object o) {
      Throwable throwable = (Throwable) o;
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      // The shared counter lets retryOrError see how many attempts came before.
      return AdApi.retryOrError(throwable, attempts);
   }
}
