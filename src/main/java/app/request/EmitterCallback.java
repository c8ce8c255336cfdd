/*
 * Bridges an asynchronous Retrofit call to an RxJava Single: a JSON response body succeeds the
 * emitter, and anything else errors it. Each callback settles the emitter once.
 */
package app.request;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.SingleEmitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmitterCallback implements Callback<JsonObject> {
    public final SingleEmitter<JsonObject> emitter;

    public EmitterCallback(SingleEmitter<JsonObject> emitter) {
        this.emitter = emitter;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        SingleEmitter<JsonObject> emitter = this.emitter;
        // isSuccessful means a 2xx status. A 2xx with no body, such as 204, and any other status,
        // such as 404, both become a new Throwable, so the status code and error body do not reach
        // the subscriber.
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            if (body != null) {
                ((SingleEmitter) emitter).onSuccess(body);
            } else {
                Throwable e = new Throwable("");
                ((SingleEmitter) emitter).onError(e);
            }
        } else {
            Throwable e2 = new Throwable("");
            ((SingleEmitter) emitter).onError(e2);
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<JsonObject> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ((SingleEmitter) this.emitter).onError(throwable);
    }
}
