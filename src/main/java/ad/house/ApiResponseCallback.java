/*
 * Bridges a Retrofit Call<JsonObject> to an RxJava SingleEmitter, ending the Single exactly once.
 * A successful response with a body completes it with that body; a network failure, a non-2xx
 * response or a body-less success ends it with an error.
 */
package ad.house;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Unit;
import com.google.gson.JsonObject;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class ApiResponseCallback implements Callback<JsonObject> {
    public final SingleEmitter<JsonObject> emitter;
    public ApiResponseCallback(SingleEmitter<JsonObject> emitter) {
        this.emitter = emitter;
    }

    // Failures are passed to the emitter as an error.
    @Override
    public final void onFailure(Call<JsonObject> call, Throwable th) {
        this.emitter.onError(th);
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            // Set only after the body has been emitted, so null here means nothing was emitted yet
            // and the Single still needs its error.
            Unit unit;
            if (body != null) {
                this.emitter.onSuccess(body);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                this.emitter.onError(new Throwable(""));
                return;
            }
            return;
        }
        this.emitter.onError(new Throwable(""));
    }
}
