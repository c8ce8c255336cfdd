/*
 * Retrofit callback that turns one HTTP call into one Single signal. A 2xx reply with a body is
 * emitted as success; a 2xx reply without a body, any non-2xx reply, or a transport failure
 * becomes an error.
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
public final class ResponseCallback implements Callback<JsonObject> {
   public final SingleEmitter<JsonObject> emitter;

   @Override
   public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      SingleEmitter<JsonObject> emitter = this.emitter;
      if (response.isSuccessful()) {
         JsonObject body = response.body();
         Unit result;
         // Retrofit gives a null body for some 2xx replies, such as 204 No Content, and those land
         // in the error branch below.
         if (body != null) {
            ((SingleEmitter) emitter).onSuccess(body);
            result = Unit.INSTANCE;
         } else {
            result = null;
         }

         // result is null only when the body was missing, so this is the empty-body error.
         if (result == null) {
            Throwable error = new Throwable("");
            ((SingleEmitter) emitter).onError(error);
         }
      } else {
         // Codes such as 404 or 500 are reported without their status code or error body.
         Throwable error = new Throwable("");
         ((SingleEmitter) emitter).onError(error);
      }

   }

   public ResponseCallback(SingleEmitter<JsonObject> emitter) {
      this.emitter = emitter;
   }

   @Override
   public final void onFailure(Call<JsonObject> call, Throwable throwable) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      ((SingleEmitter) emitter).onError(throwable);
   }
}
