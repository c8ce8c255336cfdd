package ad.request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.gson.JsonObject;

/**
 * Forwards the JSON body of a successful response to the emitter; a failed status or an empty body
 * becomes an error with an empty message.
 */
public final class DataCallback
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

        SingleEmitter<JsonObject> c = callback;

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
     * Transport failures are passed on to the emitter as an error, so a
     * subscriber always gets a terminal event.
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

        // Forward the failure to the emitter
        ((SingleEmitter) callback).onError(throwable);
    }

    public DataCallback(
            SingleEmitter<JsonObject> emitter)
    {
        callback = emitter;
    }
}
