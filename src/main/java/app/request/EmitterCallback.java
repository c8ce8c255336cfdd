package app.request;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import nf.r_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bridges a Retrofit callback to the emitter: exactly one of success or error is sent for each
 * call.
 */
public final class EmitterCallback implements Callback<JsonObject> {
    public final r_2<JsonObject> emitter;

    public EmitterCallback(r_2<JsonObject> emitter) {
        this.emitter = emitter;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        r_2<JsonObject> emitter = this.emitter;
        // A non-2xx status counts as an error, so the body is never emitted in that case.
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            // A successful response with an empty body is also sent as an error rather than
            // emitting null.
            if (body != null) {
                ((zf.a_2.a_3) emitter).b(body);
            } else {
                Throwable e = new Throwable("");
                ((zf.a_2.a_3) emitter).a(e);
            }
        } else {
            Throwable e2 = new Throwable("");
            ((zf.a_2.a_3) emitter).a(e2);
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<JsonObject> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ((zf.a_2.a_3) this.emitter).a(throwable);
    }
}
