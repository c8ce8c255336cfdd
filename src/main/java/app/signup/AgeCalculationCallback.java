/*
 * Bridges one Retrofit JSON reply to an RxJava SingleEmitter and records the user's age on the
 * way. For a successful response with a body, it reads birth_year, birth_month and birth_days,
 * works out the age in whole years against the device clock, and saves it as a string through
 * AppPreferences. It then emits the body, even if the age step threw. A successful response with
 * no body becomes an error with an empty message, an unsuccessful one is turned into an error by
 * HttpErrorMapper, and a transport failure passes its Throwable on.
 */
package app.signup;

import retrofit2.Response;

import app.settings.AppPreferences;

import logging.Logger2;

import java.util.Calendar;
import java.util.GregorianCalendar;

import kotlin.Unit;

import app.network.HttpErrorMapper;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * On a successful response, computes the age from the returned birth date and
 * saves it into the preferences before passing the body to the emitter.
 */
public final class AgeCalculationCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
   /**
    * Receives exactly one outcome per call: onResponse or onFailure ends it with onSuccess or
    * onError.
    */
   public final SingleEmitter<com.google.gson.JsonObject> continuation;

   @Override
   public final void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
      // The Kotlin intrinsic throws at once if Retrofit handed in a null call or response.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
      SingleEmitter<com.google.gson.JsonObject> emitter = this.continuation;
      if (response.isSuccessful()) {
         com.google.gson.JsonObject body = response.body();
         label30: {
            if (body != null) {
               try {
                  Calendar cal = new GregorianCalendar();
                  cal.set(1, body.get("birth_year").getAsInt());
                  cal.set(2, body.get("birth_month").getAsInt() - 1);
                  cal.set(4, body.get("birth_days").getAsInt());
                  cal.set(12, 0);
                  cal.set(13, 0);
                  cal.set(14, 0);
                  AppPreferences prefs = AppPreferences.INSTANCE;
                  // The three birth fields are read again as plain ints; birth_month is 1 to 12
                  // and is shifted to Calendar's 0-based month below.
                  int date = body.get("birth_year").getAsInt();
                  int month = body.get("birth_month").getAsInt();
                  int day = body.get("birth_days").getAsInt();
                  // Today's year, 0-based month and day of month are captured before this same
                  // Calendar is overwritten with the birth date.
                  Calendar toDay = new GregorianCalendar();
                  int toyYear = toDay.get(1);
                  int toMonth = toDay.get(2);
                  int toDay2 = toDay.get(5);
                  // Writing the birth date into a lenient GregorianCalendar and reading it back
                  // normalises overflow: a month index of 3 with day 31 reads back as month 4, day
                  // 1.
                  toDay.set(1, date);
                  toDay.set(2, month - 1);
                  toDay.set(5, day);
                  toDay.set(12, 0);
                  toDay.set(13, 0);
                  toDay.set(14, 0);
                  int dateYear = toDay.get(1);
                  int dateMonth = toDay.get(2);
                  int dateDay = toDay.get(5);
                  // A year difference of 30 stays 30 when the birthday has passed. With today at
                  // month index 2, day 10 (key 210) and a birth date at index 5, day 20 (key 520),
                  // it drops to 29.
                  int yearAge = toyYear - dateYear;
                  // The birthday has not come yet this year
                  if (dateMonth * 100 + dateDay > toMonth * 100 + toDay2) {
                     yearAge--;
                  }
                  // The age is stored as text and read straight back for the log line.
                  String ageString = String.valueOf(yearAge);
                  prefs.setAge(ageString);
                  Logger2.log("EndingPreference.age [" + prefs.getAge() + "]");
               } catch (Exception ex) {
                  // A missing field makes get return null and getAsInt throw, and a non-numeric
                  // value also throws; the stored age is then left as it was.
                  ex.printStackTrace();
               }
               ((SingleEmitter) emitter).onSuccess(body);
               // Unit.INSTANCE is never null, so this always leaves the block and skips the
               // empty-body error.
               Unit unit = Unit.INSTANCE;
               if (unit != null) {
                  break label30;
               }
            }

            // Reached only when the body is null.
            Throwable error = new Throwable("");
            ((SingleEmitter) emitter).onError(error);
         }
      } else {
         ((SingleEmitter) emitter).onError(HttpErrorMapper.toError(response));
      }

   }

   public AgeCalculationCallback(SingleEmitter<com.google.gson.JsonObject> continuation) {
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
