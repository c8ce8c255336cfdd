/*
 * Forwards the outcome of a Retrofit JsonObject call to a SingleEmitter, calling exactly one of
 * onSuccess or onError per callback: the parsed body on a 2xx reply that has one, otherwise an
 * error.
 */
package ad.request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.gson.JsonObject;

public final class DataCallbackD
implements Callback<JsonObject> {

    public final SingleEmitter<JsonObject>
    callback;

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

        // Local copy of the emitter used by every branch below.
        SingleEmitter<JsonObject> c = callback;

        // Successful response
        if(response.isSuccessful()){

            // If we got json, pass it on
            JsonObject g2 = response.body();

            // Errors built here have an empty message, while onFailure passes on the transport
            // throwable itself, so only transport failures reach the subscriber with their own
            // exception.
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
     * Failures here check their arguments and pass the throwable on to the emitter as an error.
     */
    @Override
    public final void onFailure(
            Call<JsonObject> call,
            Throwable throwable
    ) {

        kotlin.jvm.internal.Intrinsics
            .checkNotNullParameter
                (call, "call");

        kotlin.jvm.internal.Intrinsics
                .checkNotNullParameter
                        (throwable, "throwable");

        callback.onError(throwable);
    }

    public DataCallbackD(
            SingleEmitter<JsonObject> emitter)
    {
        // Each instance is bound to the one emitter given here.
        callback = emitter;
    }
}
