/*
 * Turns an ad-list JSON response into AdRecord objects and stores them through one Realm
 * transaction. invoke first passes NativeAdCache.pendingRequest to NativeAdCache.cancel. It then
 * walks the optional arrays rect, interstitial, ad_interstitial_home and ad_interstitial_sub in
 * that order, mapping every element by the same field rules into one shared list. The list goes to
 * Realm only after all four groups are read, so an element that fails any check throws before
 * anything is written. The class is a stateless Kotlin function object, reused through its single
 * static instance.
 */
package ad.house;

import android.util.SparseArray;

import ads.AdEnum;
import currency.model.AdRecord;
import adtypes.AdTypeEnum;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.Objects;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Implements Function1 so it can be passed where a one-argument Kotlin function is expected; the
 * argument must be a JsonObject and a normal return is always Unit.
 */
public final class AdListParser extends Lambda implements Function1 {
   public static final AdListParser instance = new AdListParser();

   /**
    * Arity 1 is passed to Lambda to match Function1.
    */
   public AdListParser() {
      super(1);
   }

   // Reads every ad slot group of the response into records and hands them to Realm.
   @Override
   public final Object invoke(Object o) {
      // A non-JsonObject argument fails here with ClassCastException before the cancel call.
      JsonObject response = (JsonObject) o;
      // The cancel comes before any parsing, so it runs even when the response later fails to
      // parse.
      NativeAdCache.instance.cancel(NativeAdCache.pendingRequest);
      // Collects records from all four groups in read order: rect first, then interstitial, home,
      // sub.
      ArrayList records = new ArrayList<>();
      // JsonObject.get returns null for an absent key, so a missing group is skipped; a present
      // but non-array value makes getAsJsonArray throw IllegalStateException.
      JsonElement rect = response.get("rect");
      if (rect != null) {
         for (JsonElement item : rect.getAsJsonArray()) {
            AdRecord record = new AdRecord();
            // Every field below follows the same pattern. The element must be a JSON object, or
            // getAsJsonObject throws. An absent key gives null, which the following Kotlin null
            // check turns into an exception. A key holding JSON null yields JsonNull, whose getAs
            // methods throw UnsupportedOperationException.
            JsonElement listNo = item.getAsJsonObject().get("ad_list_no");
            Long adId;
            if (listNo != null) {
               adId = listNo.getAsLong();
            } else {
               adId = null;
            }
            // ad_list_no is required; for example, an item without it stops the whole call here,
            // discarding records already built from earlier items and groups.
            Intrinsics.checkNotNull(adId);
            record.adId = adId;
            // Only checks that the companion exists; the lookup table itself is read from the
            // static field next.
            Objects.requireNonNull(AdEnum.Companion);
            SparseArray array = AdEnum.sparseArray;
            JsonElement adNo = item.getAsJsonObject().get("ad_no");
            Integer adNumber;
            if (adNo != null) {
               adNumber = adNo.getAsInt();
            } else {
               adNumber = null;
            }
            Intrinsics.checkNotNull(adNumber);
            // ad_no is a key into AdEnum.sparseArray. SparseArray.get returns null for a key it
            // does not hold, for example ad_no 99 with no entry, and the check on the next line
            // then throws.
            Object adEnum = array.get(adNumber.intValue());
            Intrinsics.checkNotNullExpressionValue(adEnum, "AdEnum.sparseArray.get(i\u2026Object[\"ad_no\"]?.asInt!!)");
            record.setAdEnum((AdEnum) adEnum);
            AdTypeEnum.Companion typeCompanion = AdTypeEnum.Companion;
            // ad_tp_cd_id is read as a string, so a numeric JSON value such as 3 becomes "3"
            // before fromCode receives it.
            JsonElement typeCode = item.getAsJsonObject().get("ad_tp_cd_id");
            String code;
            if (typeCode != null) {
               code = typeCode.getAsString();
            } else {
               code = null;
            }
            Intrinsics.checkNotNull(code);
            record.setAdTypeEnum(typeCompanion.fromCode(code));
            // code_seq becomes the record's adWeight and, like the fields above, is mandatory.
            JsonElement codeSeq = item.getAsJsonObject().get("code_seq");
            Integer weight;
            if (codeSeq != null) {
               weight = codeSeq.getAsInt();
            } else {
               weight = null;
            }
            Intrinsics.checkNotNull(weight);
            record.adWeight = weight;
            JsonElement order = item.getAsJsonObject().get("ad_tp_order");
            // ad_tp_order is the only optional field. When absent, adMaxShows defaults to 1;
            // otherwise the given value, for example 3, is stored unchanged.
            record.adMaxShows = order != null ? order.getAsInt() : 1;
            // A record is added only after all its fields are set, so the list never holds a
            // half-filled record.
            records.add(record);
         }
      }

      // Same element rules as the rect loop, with records appended after the rect ones. For
      // example, 2 rect and 3 interstitial items give a list of 5, with the interstitial records
      // at positions 2 to 4.
      JsonElement interstitial = response.get("interstitial");
      if (interstitial != null) {
         for (JsonElement item : interstitial.getAsJsonArray()) {
            AdRecord record = new AdRecord();
            JsonElement listNo = item.getAsJsonObject().get("ad_list_no");
            Long adId;
            if (listNo != null) {
               adId = listNo.getAsLong();
            } else {
               adId = null;
            }
            Intrinsics.checkNotNull(adId);
            record.adId = adId;
            Objects.requireNonNull(AdEnum.Companion);
            SparseArray array = AdEnum.sparseArray;
            JsonElement adNo = item.getAsJsonObject().get("ad_no");
            Integer adNumber;
            if (adNo != null) {
               adNumber = adNo.getAsInt();
            } else {
               adNumber = null;
            }
            Intrinsics.checkNotNull(adNumber);
            Object adEnum = array.get(adNumber.intValue());
            Intrinsics.checkNotNullExpressionValue(adEnum, "AdEnum.sparseArray.get(i\u2026Object[\"ad_no\"]?.asInt!!)");
            record.setAdEnum((AdEnum) adEnum);
            AdTypeEnum.Companion typeCompanion = AdTypeEnum.Companion;
            JsonElement typeCode = item.getAsJsonObject().get("ad_tp_cd_id");
            String code;
            if (typeCode != null) {
               code = typeCode.getAsString();
            } else {
               code = null;
            }
            Intrinsics.checkNotNull(code);
            record.setAdTypeEnum(typeCompanion.fromCode(code));
            JsonElement codeSeq = item.getAsJsonObject().get("code_seq");
            Integer weight;
            if (codeSeq != null) {
               weight = codeSeq.getAsInt();
            } else {
               weight = null;
            }
            Intrinsics.checkNotNull(weight);
            record.adWeight = weight;
            JsonElement order = item.getAsJsonObject().get("ad_tp_order");
            record.adMaxShows = order != null ? order.getAsInt() : 1;
            records.add(record);
         }
      }

      // Home interstitial group, read with the same rules and appended after the interstitial
      // records.
      JsonElement homeInterstitial = response.get("ad_interstitial_home");
      if (homeInterstitial != null) {
         for (JsonElement item : homeInterstitial.getAsJsonArray()) {
            AdRecord record = new AdRecord();
            JsonElement listNo = item.getAsJsonObject().get("ad_list_no");
            Long adId;
            if (listNo != null) {
               adId = listNo.getAsLong();
            } else {
               adId = null;
            }
            Intrinsics.checkNotNull(adId);
            record.adId = adId;
            Objects.requireNonNull(AdEnum.Companion);
            SparseArray array = AdEnum.sparseArray;
            JsonElement adNo = item.getAsJsonObject().get("ad_no");
            Integer adNumber;
            if (adNo != null) {
               adNumber = adNo.getAsInt();
            } else {
               adNumber = null;
            }
            Intrinsics.checkNotNull(adNumber);
            Object adEnum = array.get(adNumber.intValue());
            Intrinsics.checkNotNullExpressionValue(adEnum, "AdEnum.sparseArray.get(i\u2026Object[\"ad_no\"]?.asInt!!)");
            record.setAdEnum((AdEnum) adEnum);
            AdTypeEnum.Companion typeCompanion = AdTypeEnum.Companion;
            JsonElement typeCode = item.getAsJsonObject().get("ad_tp_cd_id");
            String code;
            if (typeCode != null) {
               code = typeCode.getAsString();
            } else {
               code = null;
            }
            Intrinsics.checkNotNull(code);
            record.setAdTypeEnum(typeCompanion.fromCode(code));
            JsonElement codeSeq = item.getAsJsonObject().get("code_seq");
            Integer weight;
            if (codeSeq != null) {
               weight = codeSeq.getAsInt();
            } else {
               weight = null;
            }
            Intrinsics.checkNotNull(weight);
            record.adWeight = weight;
            JsonElement order = item.getAsJsonObject().get("ad_tp_order");
            record.adMaxShows = order != null ? order.getAsInt() : 1;
            records.add(record);
         }
      }

      // Sub interstitial group, read last with the same rules; nothing set on the records marks
      // which of the four groups each came from.
      JsonElement subInterstitial = response.get("ad_interstitial_sub");
      if (subInterstitial != null) {
         for (JsonElement item : subInterstitial.getAsJsonArray()) {
            AdRecord record = new AdRecord();
            JsonElement listNo = item.getAsJsonObject().get("ad_list_no");
            Long adId;
            if (listNo != null) {
               adId = listNo.getAsLong();
            } else {
               adId = null;
            }
            Intrinsics.checkNotNull(adId);
            record.adId = adId;
            Objects.requireNonNull(AdEnum.Companion);
            SparseArray array = AdEnum.sparseArray;
            JsonElement adNo = item.getAsJsonObject().get("ad_no");
            Integer adNumber;
            if (adNo != null) {
               adNumber = adNo.getAsInt();
            } else {
               adNumber = null;
            }
            Intrinsics.checkNotNull(adNumber);
            Object adEnum = array.get(adNumber.intValue());
            Intrinsics.checkNotNullExpressionValue(adEnum, "AdEnum.sparseArray.get(i\u2026Object[\"ad_no\"]?.asInt!!)");
            record.setAdEnum((AdEnum) adEnum);
            AdTypeEnum.Companion typeCompanion = AdTypeEnum.Companion;
            JsonElement typeCode = item.getAsJsonObject().get("ad_tp_cd_id");
            String code;
            if (typeCode != null) {
               code = typeCode.getAsString();
            } else {
               code = null;
            }
            Intrinsics.checkNotNull(code);
            record.setAdTypeEnum(typeCompanion.fromCode(code));
            JsonElement codeSeq = item.getAsJsonObject().get("code_seq");
            Integer weight;
            if (codeSeq != null) {
               weight = codeSeq.getAsInt();
            } else {
               weight = null;
            }
            Intrinsics.checkNotNull(weight);
            record.adWeight = weight;
            JsonElement order = item.getAsJsonObject().get("ad_tp_order");
            record.adMaxShows = order != null ? order.getAsInt() : 1;
            records.add(record);
         }
      }

      // Realm's executeTransaction runs the given transaction on the calling thread and commits
      // it, or cancels it if the transaction throws. The list passed in is empty when no group was
      // present.
      Realm.getDefaultInstance().executeTransaction(new androidx.constraintlayout.core.state.g_2(records, 10));
      return Unit.INSTANCE;
   }
}
