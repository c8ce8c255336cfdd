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
public final class ResponseCallback implements Callback<AdResponse2> {
   public final Emitter<AdResponse2> emitter;

   @Override
   public final void onResponse(Call<AdResponse2> call, Response<AdResponse2> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      Emitter<AdResponse2> emitter = this.emitter;
      // A 2xx with a body succeeds; a 2xx with no body and any non-2xx both reach onError, so the
      // emitter always gets exactly one result.
      if (response.isSuccessful()) {
         AdResponse2 body = response.body;
         Unit result;
         if (body != null) {
            ((ApiResult.ApiCallback) emitter).onSuccess(body);
            result = Unit.INSTANCE;
         } else {
            result = null;
         }

         // A null result here means the body was missing, not that delivery failed.
         if (result == null) {
            Throwable error = new Throwable("");
            ((ApiResult.ApiCallback) emitter).onError(error);
         }
      } else {
         // The new Throwable carries no status code or message, so retry logic downstream cannot
         // tell HTTP errors apart.
         Throwable error = new Throwable("");
         ((ApiResult.ApiCallback) emitter).onError(error);
      }

   }

   public ResponseCallback(Emitter<AdResponse2> emitter) {
      this.emitter = emitter;
   }

   /**
    * Transport failures pass their own Throwable through, unlike the HTTP error paths above.
    */
   @Override
   public final void onFailure(Call<AdResponse2> call, Throwable throwable) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      ((ApiResult.ApiCallback) emitter).onError(throwable);
   }
}
