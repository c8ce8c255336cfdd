/*
 * Fills one of four NativeAdCache home-ad lists from a JSON response holding an items array, then
 * marks that list's state as Changed. The handler holds a box with a Disposable and the position
 * being loaded. On invoke it first passes the Disposable to NativeAdCache.cancel and empties the
 * box, then picks the list and state by position.type. The chosen list is cleared and refilled in
 * items order, copying each item's img_url, lending_url and ad_style_cd_id into a new HomeAdData.
 * The four switch branches differ only in which list and state they touch.
 */
package ad.house;

import com.ixsalor.z7.business.ads.model.HomeAdData;
import com.ixsalor.z7.business.ads.model.HomeAdPositionData;

import ads.HomeAdStyle;
import app.state.DataChangeType;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.Logger2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class HomeAdItemsHandler extends Lambda implements Function1 {
   /**
    * A Kotlin ObjectRef box, so setting element to null here is visible to every other holder of
    * the same box.
    */
   public final ObjectRef<Disposable> pending;
   /**
    * Selects the target list and state; it is read once per invoke.
    */
   public final HomeAdPositionData position;

   public HomeAdItemsHandler(ObjectRef<Disposable> pending, HomeAdPositionData position) {
      super(1);
      this.pending = pending;
      this.position = position;
   }

   // Replaces the cached home ads of the requested position and signals the change.
   @Override
   public final Object invoke(Object o) {
      JsonObject it = (JsonObject) o;
      // Cancel and clear happen before reading the items, so the box is emptied even if parsing
      // below throws.
      NativeAdCache.instance.cancel(this.pending.element);
      this.pending.element = null;
      Logger2.log("it [" + it + ']');
      // An absent items key makes get return null and this line throw NullPointerException; a
      // non-array value throws IllegalStateException.
      JsonArray items = it.get("items").getAsJsonArray();
      HomeAdPositionData position = this.position;
      // First uses homeAdsFirst and stateA, Second uses homeAdsSecond and stateB, Third uses
      // homeAdsThird and stateC, and Fourth uses homeAdsFourth and stateD. Any other type falls to
      // default and changes no list or state.
      switch (position.type) {
         case First: {
            // Because the list is cleared before the loop, an empty items array leaves it empty
            // and still signals Changed. If an item throws midway, the list keeps only the items
            // added before it and no signal is sent.
            NativeAdCache.homeAdsFirst.clear();
            for (JsonElement item : items) {
               ArrayList list = NativeAdCache.homeAdsFirst;
               HomeAdData data = new HomeAdData(null, null, null, null, 15, null);
               // Absent keys fall back to an empty string, so imageUrl, lendingUrl and the style
               // code are never null. A key holding JSON null still throws, because
               // JsonNull.getAsString raises UnsupportedOperationException.
               JsonElement jsonElement = item.getAsJsonObject().get("img_url");
               String str;
               if (jsonElement != null) {
                  str = jsonElement.getAsString();
               } else {
                  str = null;
               }

               if (str == null) {
                  str = "";
               }

               data.imageUrl = str;
               // str is reused for each field, so it is set to null or the new value before every
               // fallback check.
               jsonElement = item.getAsJsonObject().get("lending_url");
               if (jsonElement != null) {
                  str = jsonElement.getAsString();
               } else {
                  str = null;
               }

               if (str == null) {
                  str = "";
               }

               data.lendingUrl = str;
               // The position type is stamped on each item; for example, every item loaded for
               // Second carries Second.
               data.setPositionType(position.type);
               HomeAdStyle.Companion companion = HomeAdStyle.Companion;
               jsonElement = item.getAsJsonObject().get("ad_style_cd_id");
               if (jsonElement != null) {
                  str = jsonElement.getAsString();
               } else {
                  str = null;
               }

               if (str == null) {
                  str = "";
               }

               // An absent ad_style_cd_id reaches fromCode as an empty string.
               data.setAdStyle(companion.fromCode(str));
               list.add(data);
            }

            // The state is set only after the whole list is rebuilt, so anything reading
            // homeAdsFirst after this change sees every item.
            NativeAdCache.stateA.setValue(DataChangeType.Changed);
            break;
         }
         case Second: {
            // Same steps as the First branch, targeting homeAdsSecond and stateB.
            NativeAdCache.homeAdsSecond.clear();
            for (JsonElement item : items) {
               ArrayList list = NativeAdCache.homeAdsSecond;
               HomeAdData data = new HomeAdData(null, null, null, null, 15, null);
               JsonElement jsonElement = item.getAsJsonObject().get("img_url");
               String str;
               if (jsonElement != null) {
                  str = jsonElement.getAsString();
               } else {
                  str = null;
               }

               if (str == null) {
                  str = "";
               }

               data.imageUrl = str;
               jsonElement = item.getAsJsonObject().get("lending_url");
               if (jsonElement != null) {
                  str = jsonElement.getAsString();
               } else {
                  str = null;
               }

               if (str == null) {
                  str = "";
               }

               data.lendingUrl = str;
               data.setPositionType(position.type);
               HomeAdStyle.Companion companion = HomeAdStyle.Companion;
               jsonElement = item.getAsJsonObject().get("ad_style_cd_id");
               if (jsonElement != null) {
                  str = jsonElement.getAsString();
               } else {
                  str = null;
               }

               if (str == null) {
                  str = "";
               }

               data.setAdStyle(companion.fromCode(str));
               list.add(data);
            }

            NativeAdCache.stateB.setValue(DataChangeType.Changed);
            break;
         }
         case Third: {
            // Same steps, targeting homeAdsThird and stateC.
            NativeAdCache.homeAdsThird.clear();
            for (JsonElement item : items) {
               ArrayList list = NativeAdCache.homeAdsThird;
               HomeAdData data = new HomeAdData(null, null, null, null, 15, null);
               JsonElement jsonElement = item.getAsJsonObject().get("img_url");
               String str;
               if (jsonElement != null) {
                  str = jsonElement.getAsString();
               } else {
                  str = null;
               }

               if (str == null) {
                  str = "";
               }

               data.imageUrl = str;
               jsonElement = item.getAsJsonObject().get("lending_url");
               if (jsonElement != null) {
                  str = jsonElement.getAsString();
               } else {
                  str = null;
               }

               if (str == null) {
                  str = "";
               }

               data.lendingUrl = str;
               data.setPositionType(position.type);
               HomeAdStyle.Companion companion = HomeAdStyle.Companion;
               jsonElement = item.getAsJsonObject().get("ad_style_cd_id");
               if (jsonElement != null) {
                  str = jsonElement.getAsString();
               } else {
                  str = null;
               }

               if (str == null) {
                  str = "";
               }

               data.setAdStyle(companion.fromCode(str));
               list.add(data);
            }

            NativeAdCache.stateC.setValue(DataChangeType.Changed);
            break;
         }
         case Fourth: {
            // Same steps, targeting homeAdsFourth and stateD; the loop variable is named value
            // here but plays the same role as item.
            NativeAdCache.homeAdsFourth.clear();
            for (JsonElement value : items) {
               ArrayList listE = NativeAdCache.homeAdsFourth;
               HomeAdData data = new HomeAdData(null, null, null, null, 15, null);
               JsonElement jsonElement = value.getAsJsonObject().get("img_url");
               String str;
               if (jsonElement != null) {
                  str = jsonElement.getAsString();
               } else {
                  str = null;
               }

               if (str == null) {
                  str = "";
               }

               data.imageUrl = str;
               jsonElement = value.getAsJsonObject().get("lending_url");
               if (jsonElement != null) {
                  str = jsonElement.getAsString();
               } else {
                  str = null;
               }

               if (str == null) {
                  str = "";
               }

               data.lendingUrl = str;
               data.setPositionType(position.type);
               HomeAdStyle.Companion companion = HomeAdStyle.Companion;
               jsonElement = value.getAsJsonObject().get("ad_style_cd_id");
               if (jsonElement != null) {
                  str = jsonElement.getAsString();
               } else {
                  str = null;
               }

               if (str == null) {
                  str = "";
               }

               data.setAdStyle(companion.fromCode(str));
               listE.add(data);
            }

            NativeAdCache.stateD.setValue(DataChangeType.Changed);
            break;
         }
         // Unlisted types leave every list untouched, yet the pending Disposable was already
         // cancelled and cleared above.
         default:
            break;
      }

      return Unit.INSTANCE;
   }
}
