package app.signup;

import bl.x_2;

import kotlin.Unit;

import app.network.HttpErrorMapper;

import nf.r_2;

/**
 * Passes a successful response body to the emitter; an empty body or an
 * unsuccessful response is passed on as an error.
 */
public final class AnswerCallback implements bl.d_2<r6.i_2>  {
   public final r_2<r6.i_2> continuation;

   /**
    * Each call emits exactly one value or one error.
    */
   @Override
   public final void b(bl.b_2<r6.i_2> call, x_2<r6.i_2> response) {
      hh.i_2.f(call, "call");
      hh.i_2.f(response, "response");
      r_2<r6.i_2> emitter = this.continuation;
      // Only a successful response reaches the emitter's success path; anything else goes through
      // the error mapper.
      if (response.a()) {
         r6.i_2 body = response.b;
         label34: {
            // A successful response with a null body is still treated as a failure.
            if (body != null) {
               ((zf.a_2.a_3) emitter).b(body);
               Unit unit = Unit.a;
               if (unit != null) {
                  return;
               }
            }

            // Reached only for a null body, because a delivered body returns early.
            Throwable error = new Throwable("");
            ((zf.a_2.a_3) emitter).a(error);
         }
      } else {
         HttpErrorMapper mapper = HttpErrorMapper.INSTANCE;
         ((zf.a_2.a_3) emitter).a(HttpErrorMapper.toError(response));
      }

   }

   public AnswerCallback(r_2<r6.i_2> continuation) {
      this.continuation = continuation;
   }

   /**
    * A transport failure only has its arguments checked; nothing is sent to the emitter here.
    */
   @Override
   public final void c(bl.b_2<r6.i_2> call, Throwable throwable) {
      hh.i_2.f(call, "call");
      hh.i_2.f(throwable, "throwable");
   }
}
