package app.session;

import http.Call;
import http.Callback;
import http.Response;

import kotlin.Unit;

import json.AdResponse2;
import reactive.Emitter;
import kotlin.jvm.internal.Intrinsics;
import single.ApiResult;

// Forwards the call result to the emitter
public final class ResponseCallbackAlt implements Callback<AdResponse2> {
   public final Emitter<AdResponse2> emitter;

   @Override
   public final void onResponse(Call<AdResponse2> call, Response<AdResponse2> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      Emitter<AdResponse2> emitter = this.emitter;
      // Success needs both a 2xx status and a non-null body; otherwise onError is called, so the
      // emitter always ends.
      if (response.isSuccessful()) {
         AdResponse2 body = response.body;
         Unit result;
         if (body != null) {
            ((ApiResult.ApiCallback) emitter).onSuccess(body);
            result = Unit.INSTANCE;
         } else {
            result = null;
         }

         // A null result means a 2xx came back with an empty body, which counts as a failure.
         if (result == null) {
            Throwable error = new Throwable("");
            ((ApiResult.ApiCallback) emitter).onError(error);
         }
      } else {
         // The error carries no status code or message, so subscribers cannot tell one HTTP
         // failure from another.
         Throwable error = new Throwable("");
         ((ApiResult.ApiCallback) emitter).onError(error);
      }

   }

   public ResponseCallbackAlt(Emitter<AdResponse2> emitter) {
      this.emitter = emitter;
   }

   /**
    * Network and transport failures forward their original Throwable, keeping its cause, unlike
    * the HTTP error paths.
    */
   @Override
   public final void onFailure(Call<AdResponse2> call, Throwable throwable) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      ((ApiResult.ApiCallback) emitter).onError(throwable);
   }
}
