/*
 * Bridges a Retrofit call to an RxJava Single and passes the JSON body through unparsed. A 2xx
 * reply with a body ends the emitter with onSuccess. A non-2xx status or an empty body ends it
 * with onError carrying a Throwable with an empty message, and onFailure forwards the transport
 * error unchanged.
 */
package app.network.callbacks;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ResponseForwardCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    /**
     * Ended by whichever of onResponse or onFailure Retrofit invokes.
     */
    public final io.reactivex.rxjava3.core.SingleEmitter<com.google.gson.JsonObject> callback;

    public ResponseForwardCallback(io.reactivex.rxjava3.core.SingleEmitter<com.google.gson.JsonObject> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull retrofit2.Call<com.google.gson.JsonObject> call, @NotNull retrofit2.Response<com.google.gson.JsonObject> response) {
        Unit unit;
        io.reactivex.rxjava3.core.SingleEmitter<com.google.gson.JsonObject> emitter = this.callback;
        if (response.isSuccessful()) {
            com.google.gson.JsonObject item = response.body();
            if (item != null) {
                ((io.reactivex.rxjava3.core.SingleEmitter) emitter).onSuccess(item);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // unit stays null only when a 2xx reply had no body, so that case takes the same error
            // path as a failed status.
            if (unit == null) {
                ((io.reactivex.rxjava3.core.SingleEmitter) emitter).onError(new Throwable(""));
            }
        } else {
            ((io.reactivex.rxjava3.core.SingleEmitter) emitter).onError(new Throwable(""));
        }
    }

    @Override
    public final void onFailure(@NotNull retrofit2.Call<com.google.gson.JsonObject> call, @NotNull Throwable throwable) {
        // A transport failure ends the emitter too, so its retry or error handler runs.
        callback.onError(throwable);
    }
}
