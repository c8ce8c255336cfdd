package ad.house;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.gson.JsonObject;

/**
 * Same forwarding rules as AdConfigCallback: a JSON body goes to b, a failed status or a missing
 * body goes to a.
 */
public final class AdConfigCallbackAlt
implements Callback<JsonObject> {

    public final SingleEmitter<JsonObject>
    delegate;

    @Override
    public final void onResponse(
            Call<JsonObject> call,
            Response<JsonObject> response
    ) {
        kotlin.jvm.internal.Intrinsics
                .checkNotNullParameter
                        (call, "call");

        kotlin.jvm.internal.Intrinsics
                .checkNotNullParameter
                        (response, "response");

        SingleEmitter<JsonObject> c = delegate;

        // Successful response
        if(response.isSuccessful()) {

            // If we got json, pass it on
            JsonObject g2 = response.body();

            if(g2!= null) {
                ((SingleEmitter) c).onSuccess(g2);
            }

            // Successful response without a body
            else {
                ((SingleEmitter) c).onError(new Throwable(""));
            }
        }

        // Unsuccessful response
        else {
            ((SingleEmitter) c).onError(new Throwable(""));
        }
    }

    /**
     * Transport failures are passed to the emitter as errors, so a subscriber waiting on it gets a
     * terminal event here.
     */
    @Override
    public final void onFailure(
            Call<JsonObject> call,
            Throwable throwable
    ) {

        kotlin.jvm.internal.Intrinsics
                .checkNotNullParameter(
                        call, "call"
                );

        kotlin.jvm.internal.Intrinsics
                .checkNotNullParameter(
                        throwable, "throwable"
                );

        // Failures are forwarded to the emitter
        delegate.onError(throwable);
    }

    public AdConfigCallbackAlt(
            SingleEmitter<JsonObject> emitter)
    {
        delegate = emitter;
    }
}
