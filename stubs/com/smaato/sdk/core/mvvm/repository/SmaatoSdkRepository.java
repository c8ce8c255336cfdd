// Stand-in for the Smaato SDK's SmaatoSdkRepository: answers an ad request with a placeholder ad
// (there is no ad server), or an error for an empty ad space.
package com.smaato.sdk.core.mvvm.repository;

import android.os.Handler;
import android.os.Looper;

import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

import ad.listeners.SwitchConsumer;
import app.norrelia.AdEventConsumer;

public final class SmaatoSdkRepository {
    static final long TTL_MS = 5 * 60 * 1000;

    final Handler handler = new Handler(Looper.getMainLooper());

    public void loadAd(AdRequest request, int width, int height, Consumer<AdResponse> onSuccess, Consumer<Throwable> onError) {
        handler.post(() -> {
            if (request.adSpaceId == null || request.adSpaceId.isEmpty()) {
                new SwitchConsumer(onError, 4).accept(new IllegalArgumentException("No ad space id"));
            } else {
                AdResponse response = new AdResponse(request, width, height, System.currentTimeMillis() + TTL_MS);
                new AdEventConsumer(onSuccess, 6).accept(response);
            }
        });
    }

    public static void k(Consumer onSuccess, AdResponse response) {
        onSuccess.accept(response);
    }

    /** Tells a waiting caller that the request was dropped. */
    public static void o(Consumer onCancel) {
        onCancel.accept(Whatever.INSTANCE);
    }

    public static void p(Consumer onError, Throwable error) {
        onError.accept(error);
    }
}
