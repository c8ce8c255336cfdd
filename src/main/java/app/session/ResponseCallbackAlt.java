/*
 * Behaves like ResponseCallback: each Retrofit outcome becomes exactly one Single signal, with
 * success only for a 2xx reply that carries a body and an error for everything else.
 */
package app.session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Unit;

import com.google.gson.JsonObject;
import io.reactivex.rxjava3.core.SingleEmitter;
import kotlin.jvm.internal.Intrinsics;
import single.ApiResult;

// Forwards the call result to the emitter
public final class ResponseCallbackAlt implements Callback<JsonObject> {
   public final SingleEmitter<JsonObject> emitter;

   @Override
   public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      SingleEmitter<JsonObject> emitter = this.emitter;
      if (response.isSuccessful()) {
         JsonObject body = response.body();
         Unit result;
         // A null body, as Retrofit gives for 204 No Content, skips onSuccess and is turned into
         // an error below.
         if (body != null) {
            ((SingleEmitter) emitter).onSuccess(body);
            result = Unit.INSTANCE;
         } else {
            result = null;
         }

         // result is null only when the body was missing.
         if (result == null) {
            Throwable error = new Throwable("");
            ((SingleEmitter) emitter).onError(error);
         }
      } else {
         // Non-2xx replies lose their status code and error body here.
         Throwable error = new Throwable("");
         ((SingleEmitter) emitter).onError(error);
      }

   }

   public ResponseCallbackAlt(SingleEmitter<JsonObject> emitter) {
      this.emitter = emitter;
   }

   @Override
   public final void onFailure(Call<JsonObject> call, Throwable throwable) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      ((SingleEmitter) emitter).onError(throwable);
   }
}
