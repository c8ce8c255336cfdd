package app.request;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import nf.r_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Behaves the same as EmitterCallback, with the same success and error rules.
 */
public final class EmitterCallbackAlt implements Callback<JsonObject> {
    public final r_2<JsonObject> emitter;

    public EmitterCallbackAlt(r_2<JsonObject> emitter) {
        this.emitter = emitter;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        r_2<JsonObject> emitter = this.emitter;
        // Only a 2xx status with a non-null body reaches the success path.
        if (response.isSuccessful()) {
            JsonObject body = response.body();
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
