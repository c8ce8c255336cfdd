/*
 * Same bridge as EmitterCallback, used by RemoteFetch for page requests: a successful response
 * with a JSON body succeeds the Single, and everything else errors it.
 */
package app.request;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.SingleEmitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmitterCallbackAlt implements Callback<JsonObject> {
    public final SingleEmitter<JsonObject> emitter;

    public EmitterCallbackAlt(SingleEmitter<JsonObject> emitter) {
        this.emitter = emitter;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        SingleEmitter<JsonObject> emitter = this.emitter;
        // Status 200 to 299 with a body calls onSuccess; a missing body or a status outside that
        // range calls onError with a fresh Throwable, dropping the response details.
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
        // Transport failures keep their original Throwable, unlike the response-side errors above.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ((SingleEmitter) this.emitter).onError(throwable);
    }
}
