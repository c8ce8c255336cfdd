/*
 * Stateless transformer with a static instance. It fetches one AtomicInteger per invoke, builds a
 * RetryAttemptMapper around it and flatMaps each item of the Flowable through that mapper, so all
 * items of one flowable share one counter.
 */
package ad.house;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function1;
import app.startup.ResultMapper;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.jvm.internal.Lambda;

public final class RetryFlowableTransformer extends Lambda implements Function1 {
   public static final RetryFlowableTransformer instance = new RetryFlowableTransformer();

   public RetryFlowableTransformer() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      Flowable flowable = (Flowable) o;
      // Counter shared by all retries of this stream
      AtomicInteger attempts = android.support.v4.media.g_2.h(flowable, "flowable");
      RetryAttemptMapper mapper = new RetryAttemptMapper(attempts);
      return flowable.flatMap(new ResultMapper(mapper, 1));
   }
}
