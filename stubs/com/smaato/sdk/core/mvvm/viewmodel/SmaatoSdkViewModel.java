// Stand-in for the Smaato SDK's SmaatoSdkViewModel: its lambdas that hand the ad space id, the
// visibility flag and the finish signal to the view's consumers.
package com.smaato.sdk.core.mvvm.viewmodel;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

public final class SmaatoSdkViewModel {
    /** Subscribes a view: it is told the view model is ready. */
    public static void a(Consumer subscriber) {
        subscriber.accept(Whatever.INSTANCE);
    }

    public static void d(SmaatoSdkViewModel viewModel, String adSpaceId) {
    }

    public static void e(Boolean visible, Consumer consumer) {
        consumer.accept(visible);
    }

    /** Tells the view that the ad finished. */
    public static void f(Consumer onFinish) {
        onFinish.accept(Whatever.INSTANCE);
    }
}
