package app.signup;

import bl.x_2;

import app.settings.AppPreferences;

import kotlin.Unit;

import app.network.HttpErrorMapper;

import nf.r_2;

/**
 * On a successful response, saves the country and mobile number into the
 * preferences before passing the body to the emitter.
 */
public final class PreferenceSaveCallback implements bl.d_2<r6.i_2> {
   public final r_2<r6.i_2> continuation;

   @Override
   public final void b(bl.b_2<r6.i_2> call, x_2<r6.i_2> response) {
      hh.i_2.f(call, "call");
      hh.i_2.f(response, "response");
      r_2<r6.i_2> emitter = this.continuation;
      if (response.a()) {
         r6.i_2 body = response.b;
         label46: {
            if (body != null) {
               // The preferences are written before the emitter fires, so anything reacting to the
               // body already sees the saved country and number.
               AppPreferences prefs = AppPreferences.INSTANCE;
               SignInManager manager = SignInManager.INSTANCE;
               // Values come from the SignInManager statics, not from the response body, so they
               // must be set before the request is made.
               prefs.setCountryNo(SignInManager.countryCode);
               prefs.setMobileNo(SignInManager.mobileNo);
               ((zf.a_2.a_3) emitter).b(body);
               Unit unit = Unit.a;
               if (unit != null) {
                  return;
               }
            }

            // Reached only for a null body; nothing is saved in that case.
            Throwable error = new Throwable("");
            ((zf.a_2.a_3) emitter).a(error);
         }
      } else {
         HttpErrorMapper mapper = HttpErrorMapper.INSTANCE;
         ((zf.a_2.a_3) emitter).a(HttpErrorMapper.toError(response));
      }

   }

   public PreferenceSaveCallback(r_2<r6.i_2> continuation) {
      this.continuation = continuation;
   }

   /**
    * A transport failure only has its arguments checked; nothing is sent to the emitter.
    */
   @Override
   public final void c(bl.b_2<r6.i_2> call, Throwable throwable) {
      hh.i_2.f(call, "call");
      hh.i_2.f(throwable, "throwable");
   }
}
