/*
 * Stateless transformer, used through its static instance, that flatMaps every item of the given
 * Flowable through a new RetryBackoffMapper. The AtomicInteger handed to that mapper is obtained
 * once per invoke call, so every item of that flowable reaches retryOrError with the same counter
 * object.
 */
package ad.house;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.jvm.internal.Lambda;

public final class RetryBackoffFlowableTransformer extends Lambda implements Function1 {
   public static final RetryBackoffFlowableTransformer instance = new RetryBackoffFlowableTransformer();

   public RetryBackoffFlowableTransformer() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      Flowable flowable = (Flowable) o;
      // Counter shared by all retries of this stream
      AtomicInteger attempts = android.support.v4.media.g_2.h(flowable, "flowable");
      RetryBackoffMapper mapper = new RetryBackoffMapper(attempts);
      return flowable.flatMap(new androidx.activity.result.b_2(mapper, 1));
   }
}
