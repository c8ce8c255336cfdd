/*
 * Retry function for startSession: each invoke takes a Flowable, gets a new AtomicInteger for it,
 * and flatMaps every item through a RetryCountHandler bound to that counter.
 */
package app.session;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import app.startup.ResultMapper;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.jvm.internal.Lambda;

public final class RetryFlowableFunction extends Lambda implements Function1 {
   public static final RetryFlowableFunction INSTANCE = new RetryFlowableFunction();

   public RetryFlowableFunction() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      Flowable flowable = (Flowable) value;
      AtomicInteger attempts = android.support.v4.media.g_2.h(flowable, "flowable");
      // A new handler and counter are created on each invoke, so separate invokes never share
      // attempt counts.
      RetryCountHandler handler = new RetryCountHandler(attempts);
      return flowable.flatMap(new ResultMapper(handler, 15));
   }
}
