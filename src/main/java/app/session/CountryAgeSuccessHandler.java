/*
 * Success callback for refreshCountryAge: it forgets the request, then copies country_code and age
 * from the JSON reply into AppSettings and AppPreferences. A key that is absent or JSON null keeps
 * the stored value, which is read and written back.
 */
package app.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.currency.AdManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import app.settings.AppPreferences;
import kotlin.jvm.internal.Lambda;
import app.settings2.AppSettings;

public final class CountryAgeSuccessHandler extends Lambda implements Function1 {
   public static final CountryAgeSuccessHandler INSTANCE = new CountryAgeSuccessHandler();

   public CountryAgeSuccessHandler() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      JsonObject response = (JsonObject) value;
      SessionController.INSTANCE.removeDisposable(SessionController.refreshDisposable);
      String age = null;
      SessionController.refreshDisposable = null;
      // Every write sits between beginUpdate and endUpdate, and no step here catches an exception,
      // so keep the pair intact when editing.
      AdManager.beginUpdate();
      AppSettings settings = AppSettings.instance;
      JsonElement countryCodeElement = response.get("country_code");
      String countryCode;
      // Both an absent key and an explicit null fall back; a numeric value such as 25 is read as
      // the string "25".
      if (countryCodeElement != null && !countryCodeElement.isJsonNull()) {
         countryCode = countryCodeElement.getAsString();
      } else {
         countryCode = null;
      }

      // Example: the reply {"age":"30"} has no country_code, so the current real country code is
      // read and set again unchanged, while the age becomes "30".
      if (countryCode == null) {
         countryCode = settings.getCountryCodeReal();
      }

      settings.setCountryCodeReal(countryCode);
      AppPreferences preferences = AppPreferences.INSTANCE;
      JsonElement ageElement = response.get("age");
      if (ageElement != null && !ageElement.isJsonNull()) {
         age = ageElement.getAsString();
      }

      String newAge;
      if (age == null) {
         newAge = preferences.getAge();
      } else {
         newAge = age;
      }

      preferences.setAge(newAge);
      AdManager.endUpdate();
      return Unit.INSTANCE;
   }
}
