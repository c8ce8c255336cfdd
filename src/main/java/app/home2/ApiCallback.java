/*
 * Bridges a Retrofit call that returns a JsonObject to an RxJava Single. The emitter given to the
 * constructor receives exactly one terminal event per callback: a success with the body, or an
 * error built from the HTTP response or from the transport failure.
 */
package app.home2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import app.network.HttpErrorMapper;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.gson.JsonObject;

import single.ApiResult;

public final class ApiCallback implements Callback<JsonObject> {
    public final SingleEmitter<JsonObject> continuation;

    @Override // bl.Callback
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        SingleEmitter<JsonObject> emitter = continuation;
        // A 2xx response with a null body still counts as a failure and is signalled with an
        // empty-message Throwable, so onSuccess only ever gets a non-null body.
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            if (body != null) {
                ((SingleEmitter) emitter).onSuccess(body);
                return;
            }
            Throwable e = new Throwable("");
            ((SingleEmitter) emitter).onError(e);
            return;
        }
        // Non-2xx statuses are turned into a Throwable by HttpErrorMapper before they reach the
        // emitter.
        Throwable e2 = HttpErrorMapper.toError(response);
        ((SingleEmitter) emitter).onError(e2);
    }

    public ApiCallback(SingleEmitter<JsonObject> emitter) {
        continuation = emitter;
    }

    @Override // bl.Callback
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "throwable");
        continuation.onError(t);
    }
}
