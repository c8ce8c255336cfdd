package app.network.callbacks;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Passes a successful, non-empty response body straight to the emitter without reading it.
 */
public final class ResponseForwardCallbackB implements retrofit2.Callback<com.google.gson.JsonObject> {
    public final nf.r_2<com.google.gson.JsonObject> callback;

    public ResponseForwardCallbackB(nf.r_2<com.google.gson.JsonObject> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull retrofit2.Call<com.google.gson.JsonObject> call, @NotNull retrofit2.Response<com.google.gson.JsonObject> response) {
        Unit unit;
        nf.r_2<com.google.gson.JsonObject> emitter = this.callback;
        // A non-successful response and a missing body both give the emitter a Throwable with an
        // empty message.
        if (response.isSuccessful()) {
            com.google.gson.JsonObject item = response.body();
            if (item != null) {
                ((zf.a_2.a_3) emitter).b(item);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }

            // The result is null only when the body was missing.
            if (unit == null) {
                ((zf.a_2.a_3) emitter).a(new Throwable(""));
            }
        } else {
            ((zf.a_2.a_3) emitter).a(new Throwable(""));
        }
    }

    @Override
    public final void onFailure(@NotNull retrofit2.Call<com.google.gson.JsonObject> call, @NotNull Throwable throwable) {
        // Failures are not passed on to the emitter
    }
}
