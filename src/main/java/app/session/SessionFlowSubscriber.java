/*
 * Retry function for refreshCountryAge: each invoke takes a Flowable, gets a new AtomicInteger for
 * it, and flatMaps every item through a RetryCountHandlerCopy bound to that counter.
 */
package app.session;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Flowable;
import kotlin.jvm.internal.Lambda;

public final class SessionFlowSubscriber extends Lambda implements Function1 {
   public static final SessionFlowSubscriber INSTANCE = new SessionFlowSubscriber();

   public SessionFlowSubscriber() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      Flowable flowable = (Flowable) value;
      AtomicInteger attempts = android.support.v4.media.g_2.h(flowable, "flowable");
      // A fresh handler per invoke means attempt counts never carry over from an earlier chain.
      RetryCountHandlerCopy handler = new RetryCountHandlerCopy(attempts);
      return flowable.flatMap(new androidx.activity.result.a_2(handler, 12));
   }
}
