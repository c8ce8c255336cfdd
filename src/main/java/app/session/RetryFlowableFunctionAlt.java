/*
 * Retry function for updatePushKey: each invoke takes a Flowable, gets a new AtomicInteger for it,
 * and flatMaps every item through a RetryCountErrorHandler bound to that counter.
 */
package app.session;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Flowable;
import kotlin.jvm.internal.Lambda;

public final class RetryFlowableFunctionAlt extends Lambda implements Function1 {
   public static final RetryFlowableFunctionAlt INSTANCE = new RetryFlowableFunctionAlt();

   public RetryFlowableFunctionAlt() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      Flowable flowable = (Flowable) value;
      AtomicInteger attempts = android.support.v4.media.g_2.h(flowable, "flowable");
      // Built fresh on each invoke, so the attempt count starts over for every new chain.
      RetryCountErrorHandler handler = new RetryCountErrorHandler(attempts);
      return flowable.flatMap(new androidx.activity.result.b_2(handler, 14));
   }
}
