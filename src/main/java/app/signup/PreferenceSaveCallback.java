/*
 * Bridges one Retrofit JSON reply to an RxJava SingleEmitter. On a successful response with a
 * body, it first copies SignInManager's current calling code and mobile number into
 * AppPreferences, then emits the body. A missing body, an HTTP failure (mapped by HttpErrorMapper)
 * or a transport failure ends the emitter with an error instead. The two SignInManager statics are
 * read when the response arrives, so they must still hold the submitted values at that time.
 */
package app.signup;

import retrofit2.Response;

import app.settings.AppPreferences;

import kotlin.Unit;

import app.network.HttpErrorMapper;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * On a successful response, saves the country and mobile number into the
 * preferences before passing the body to the emitter.
 */
public final class PreferenceSaveCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
   /**
    * Completed exactly once, by onResponse or onFailure.
    */
   public final SingleEmitter<com.google.gson.JsonObject> continuation;

   @Override
   public final void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
      SingleEmitter<com.google.gson.JsonObject> emitter = this.continuation;
      if (response.isSuccessful()) {
         com.google.gson.JsonObject body = response.body();
         label46: {
            if (body != null) {
               AppPreferences prefs = AppPreferences.INSTANCE;
               // These static values start as empty strings, so if the setters were never called,
               // empty values are saved.
               prefs.setCountryNo(SignInManager.countryCode);
               prefs.setMobileNo(SignInManager.mobileNo);
               ((SingleEmitter) emitter).onSuccess(body);
               // Unit.INSTANCE is never null, so this always returns after success and the error
               // below runs only for a null body.
               Unit unit = Unit.INSTANCE;
               if (unit != null) {
                  return;
               }
            }

            // The error for a null body carries an empty message.
            Throwable error = new Throwable("");
            ((SingleEmitter) emitter).onError(error);
         }
      } else {
         ((SingleEmitter) emitter).onError(HttpErrorMapper.toError(response));
      }

   }

   /**
    * The emitter is stored as given and used later from Retrofit's callback thread.
    */
   public PreferenceSaveCallback(SingleEmitter<com.google.gson.JsonObject> continuation) {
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
