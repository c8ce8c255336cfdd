/*
 * Runs its work once, when the class is first initialized: it passes two string resources to
 * StringResolver.resolve, each with a context argument, its id and its current text read from the
 * application context, and then logs the class's simple name.
 */
package ad.request;

import com.ixsalor.z7.R;
import com.ixsalor.z7.App;

import java.util.HashMap;

import text.StringResolver;
import logging.Logger2;

public final class NotificationSetup {

    /**
     * Created before the static block below, since static initializers run in source order.
     */
    public static final NotificationSetup INSTANCE =
      new NotificationSetup();

    static {
      final String TAG = NotificationSetup.class.getSimpleName();

      new HashMap<>();

      // Register both string resources with their current text
      StringResolver
          .INSTANCE
              .resolve(
                  android.support.v4.media.session.a_2.a(
                      App.Companion,
                      "App.instance.applicationContext"),

                  R.string.SPLZ_AP_00173,

                  App
                      .Companion
                      .getInstance()
                      .getApplicationContext()
                      .getString(R.string.SPLZ_AP_00173));

      StringResolver
          .INSTANCE
              .resolve(
                  App
                      .Companion
                      .getInstance()
                      .getApplicationContext(),

                  R.string.SPLZ_AP_00132,

                  App
                      .Companion
                      .getInstance()
                      .getApplicationContext()
                      .getString(R.string.SPLZ_AP_00132));

      // Logged only after both resolve calls return.
      Logger2.log(TAG);
    }
}
