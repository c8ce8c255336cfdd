/*
 * Moves a Retrofit JSON reply into an RxJava Single unchanged. A 2xx reply with a body reaches
 * onSuccess, and a 2xx reply with no body reaches onError with an empty message. A non-2xx status
 * reaches onError with the Throwable HttpErrorMapper makes from the response, and onFailure
 * forwards transport failures directly.
 */
package app.network.callbacks;

import app.network.HttpErrorMapper;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ResponseForwardErrorCallbackI implements retrofit2.Callback<com.google.gson.JsonObject> {
    /**
     * Completed once, by onResponse or onFailure.
     */
    public final io.reactivex.rxjava3.core.SingleEmitter<com.google.gson.JsonObject> callback;

    public ResponseForwardErrorCallbackI(io.reactivex.rxjava3.core.SingleEmitter<com.google.gson.JsonObject> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull retrofit2.Call<com.google.gson.JsonObject> call, @NotNull retrofit2.Response<com.google.gson.JsonObject> response) {
        Unit result;
        io.reactivex.rxjava3.core.SingleEmitter<com.google.gson.JsonObject> emitter = this.callback;
        if (response.isSuccessful()) {
            com.google.gson.JsonObject item = response.body();
            if (item != null) {
                ((io.reactivex.rxjava3.core.SingleEmitter) emitter).onSuccess(item);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }

            // result stays null only for a bodiless 2xx reply.
            if (result == null) {
                ((io.reactivex.rxjava3.core.SingleEmitter) emitter).onError(new Throwable(""));
            }
        } else {
            // Only failed statuses go through HttpErrorMapper; a missing body uses the plain
            // Throwable above.
            Throwable throwable = HttpErrorMapper.INSTANCE.toError(response);
            ((io.reactivex.rxjava3.core.SingleEmitter) emitter).onError(throwable);
        }
    }

    @Override
    public final void onFailure(@NotNull retrofit2.Call<com.google.gson.JsonObject> call, @NotNull Throwable throwable) {
        // A transport failure ends the emitter too, so its retry or error handler runs.
        callback.onError(throwable);
    }
}
