/*
 * Holds editable introduction data whose name, title and summary start empty, status starts as
 * False, items starts as an empty list and timestamp starts at 0. Only the final child flag takes
 * part in equals, hashCode and toString, so two instances with the same flag are equal even when
 * every other field differs.
 */
package app.introduce;

import kotlin.jvm.internal.Intrinsics;
import geo.country.BooleanEnum;

import java.util.ArrayList;

public final class IntroduceData {
   public String name;
   public final boolean child;
   public String title;
   public String summary;
   public BooleanEnum status;
   public final ArrayList items;
   public long timestamp;

   public IntroduceData(boolean isChild) {
      this.child = isChild;
      this.name = "";
      this.title = "";
      this.summary = "";
      this.status = BooleanEnum.False;
      this.items = new ArrayList();
   }

   public final void setStatus(BooleanEnum newStatus) {
      // Rejects null with an exception from the Kotlin runtime, so status never becomes null
      // through this setter.
      Intrinsics.checkNotNullParameter(
         newStatus,
         "<set-?>"
      );
      this.status = newStatus;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Compares only the child flag; any non-IntroduceData argument, including null, gives
         // false.
         return !(other instanceof IntroduceData) ? false : this.child == ((IntroduceData) other).child;
      }
   }

   @Override
   public final int hashCode() {
      // Yields 1 for a child and 0 otherwise, matching equals, which also looks only at the flag.
      int result = this.child ? 1 : 0;
      if (result != 0) {
         result = 1;
      }

      return result;
   }

   @Override
   public final String toString() {
      return "IntroduceData(isChild=" + this.child + ")";
   }
}
