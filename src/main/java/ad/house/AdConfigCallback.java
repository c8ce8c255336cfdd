package ad.house;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.gson.JsonObject;

/**
 * Retrofit-style callback that forwards the JSON body of a successful response to the emitter.
 */
public final class AdConfigCallback
implements Callback<JsonObject> {

    public final SingleEmitter<JsonObject>
    delegate;

    /**
     * Both a failed status and an empty successful body are reported as errors with an empty
     * message.
     */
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
        if(response.isSuccessful()){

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
     * Network failures have their arguments null-checked and are then forwarded to the emitter as
     * errors.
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

    public AdConfigCallback(
            SingleEmitter<JsonObject> emitter)
    {
        delegate = emitter;
    }
}
