package app.signup;

import retrofit2.Response;

import kotlin.Unit;

import app.network.HttpErrorMapper;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * Passes a successful response body to the emitter; an empty body or an
 * unsuccessful response is passed on as an error.
 */
public final class DeliveryCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
   public final SingleEmitter<com.google.gson.JsonObject> continuation;

   /**
    * Each call emits exactly one value or one error.
    */
   @Override
   public final void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
      SingleEmitter<com.google.gson.JsonObject> emitter = this.continuation;
      // Only a successful response reaches the emitter's success path; anything else goes through
      // the error mapper.
      if (response.isSuccessful()) {
         com.google.gson.JsonObject body = response.body();
         label34: {
            // A successful response with a null body is still treated as a failure.
            if (body != null) {
               ((SingleEmitter) emitter).onSuccess(body);
               Unit unit = Unit.INSTANCE;
               if (unit != null) {
                  return;
               }
            }

            // Reached only for a null body, because a delivered body returns early.
            Throwable error = new Throwable("");
            ((SingleEmitter) emitter).onError(error);
         }
      } else {
         ((SingleEmitter) emitter).onError(HttpErrorMapper.toError(response));
      }

   }

   public DeliveryCallback(SingleEmitter<com.google.gson.JsonObject> continuation) {
      this.continuation = continuation;
   }

   /**
    * A transport failure ends the emitter with its Throwable, so its retry or error handler runs.
    */
   @Override
   public final void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable throwable) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
      continuation.onError(throwable);
   }
}
