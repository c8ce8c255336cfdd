/*
 * Supplies a function that hands back its argument unchanged, null included.
 */
package app.functional;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.NullableFunction;

public final class IdentityFunctions<T, R> {
   @NonNull
   public static <T> NullableFunction<T, T> identity() {
      return t -> t;
   }
}
