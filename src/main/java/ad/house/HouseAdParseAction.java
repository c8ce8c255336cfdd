/*
 * Parses the house ad config JSON into AdConfigRecord objects and hands them to a Realm
 * transaction. invoke first cancels the NativeAdCache loader held in the static adLoaderA and
 * clears that field. It then reads the house_ad_rect array and then the house_ad_interstitial
 * array into one list, so rect records come before interstitial ones. Both arrays map the same
 * keys to the same setters and differ only in the ad type code. The list goes to the default Realm
 * only when at least one record was parsed.
 */
package ad.house;

import ad.model.AdHouseStyle;
import ad.model.AdHouseType;

import com.applovin.exoplayer2.a.v_2;

import io.realm.Realm;

import java.util.ArrayList;

import currency.model.AdConfigRecord;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A Kotlin function of one argument, so it can be passed where a Function1 is expected; the JSON
 * object is its argument and Unit its result.
 */
public final class HouseAdParseAction 
extends Lambda
implements Function1 {

    /**
     * Shared instance; the lambda holds no fields of its own, so one object serves every call.
     */
    public static final HouseAdParseAction
    INSTANCE =
    new HouseAdParseAction();

    public HouseAdParseAction() {
        // The 1 is the arity Lambda reports for this function.
        super(1);
    }

    @Override
    public final Object invoke(final Object obj) {
        // The argument must be a JsonObject; any other type fails this cast before the loader is
        // cancelled.
        JsonObject json = (JsonObject) obj;

        // Release the current loader before the records are reloaded
        NativeAdCache instance = (
            NativeAdCache.instance
        );

        // Cancellation happens even when the JSON turns out to hold no ads, so a call with an
        // empty object still drops the loader.
        instance.cancel(
            NativeAdCache.adLoaderA
        );

        // Cleared so the static field no longer points at the cancelled loader.
        NativeAdCache.adLoaderA = null;

        // Collects records from both sections; its size decides whether Realm is touched at all.
        ArrayList records = new ArrayList<>();

        // Parse rect ads:

        JsonElement $elementRect =
            json.get("house_ad_rect");

        // A missing house_ad_rect key skips the section; a present key must hold an array whose
        // items are objects, or getAsJsonArray and getAsJsonObject throw.
        if($elementRect != null) {
            for(
                JsonElement
                localArrayRect
                :
                $elementRect.getAsJsonArray()
            ) {
                AdConfigRecord record = new AdConfigRecord();

                // ad_house_no becomes the sort order and ad_no the source type; either key missing
                // gives 0 through readInt.
                record.setSortOrder
                        (readInt(
                                localArrayRect
                                        .getAsJsonObject()
                                        .get("ad_house_no")
                        )
                );

                record.setSourceType
                        (readInt(
                                localArrayRect
                                        .getAsJsonObject()
                                        .get("ad_no")
                        )
                );

                // The type code comes from the section, not from the item, so no field of an item
                // can turn a rect record into an interstitial one.
                record.setAdTypeCode
                        (AdHouseType.Rect
                                .getCodeId());

                // ad_style_cd_id is looked up through AdHouseStyle and the style's code id, not
                // the raw string, is stored; a missing or null value passes "" to fromCode.
                AdHouseStyle _adHouseStyle =
                        AdHouseStyle.Companion
                                .fromCode(
                                        readString(
                                                localArrayRect
                                                        .getAsJsonObject()
                                                        .get("ad_style_cd_id")
                                        )
                                );

                record.setImageTypeCode
                        (_adHouseStyle
                                .getCodeId());

                record.setLinkUrl
                        (readString(
                                localArrayRect
                                        .getAsJsonObject()
                                        .get("main_url")
                        )
                );

                record.setVideoUrl
                        (readString(
                                localArrayRect
                                        .getAsJsonObject()
                                        .get("video_url")
                        )
                );

                record.setClickUrl
                        (readString(
                                localArrayRect
                                        .getAsJsonObject()
                                        .get("click_url")
                        )
                );

                record.setIconUrl
                        (readString(
                                localArrayRect
                                        .getAsJsonObject()
                                        .get("icon_url")
                        )
                );

                // The language falls back to "en" when lang_list is missing or JSON null; for
                // example {"lang_list":null} stores "en", while {"lang_list":"ko"} stores "ko".
                record.setLanguage
                        (readString(
                                localArrayRect
                                        .getAsJsonObject()
                                        .get("lang_list"),
                                "en"
                        )
                );

                record.setTitleText
                        (readString(
                                localArrayRect
                                        .getAsJsonObject()
                                        .get("title")
                        )
                );

                record.setDescriptionText
                        (readString(
                                localArrayRect
                                        .getAsJsonObject()
                                        .get("body")
                        )
                );

                record.setActionLabel
                        (readString(
                                localArrayRect
                                        .getAsJsonObject()
                                        .get("call_to_action")
                        )
                );

                // A missing code_seq gives 0, like the other int fields.
                record.setCodeSeq
                        (readInt(
                                localArrayRect
                                        .getAsJsonObject()
                                        .get("code_seq")
                        )
                );

                records.add(record);
            }
        }

        // Parse full ads:

        JsonElement $el =
            json.get("house_ad_interstitial");

        // Same mapping as the rect loop above, with AdHouseType.Interstitial as the type code;
        // these records are appended after all rect records.
        if($el != null) {
            for(JsonElement item : $el.getAsJsonArray()) {
                AdConfigRecord record = new AdConfigRecord();

                record.setSortOrder
                        (readInt(
                                item
                                        .getAsJsonObject()
                                        .get("ad_house_no")
                        )
                );

                record.setSourceType
                        (
                                readInt(
                                        item
                                                .getAsJsonObject()
                                                .get("ad_no")
                                )
                        );

                record.setAdTypeCode(
                        AdHouseType.Interstitial
                                .getCodeId()
                );

                AdHouseStyle _adHouseStyle =
                        AdHouseStyle.Companion
                                .fromCode(
                                        readString(
                                                item
                                                        .getAsJsonObject()
                                                        .get("ad_style_cd_id")
                                        )
                                );

                record.setImageTypeCode
                        (_adHouseStyle
                                .getCodeId());

                record.setLinkUrl
                        (readString(
                                item
                                        .getAsJsonObject()
                                        .get("main_url")
                        )
                );

                record.setVideoUrl
                        (readString(
                                item
                                        .getAsJsonObject()
                                        .get("video_url")
                        )
                );

                record.setClickUrl
                        (readString(
                                item
                                        .getAsJsonObject()
                                        .get("click_url")
                        )
                );

                record.setIconUrl
                        (readString(
                                item
                                        .getAsJsonObject()
                                        .get("icon_url")
                        )
                );

                record.setLanguage
                        (readString(
                                item
                                        .getAsJsonObject()
                                        .get("lang_list"),
                                "en"
                        )
                );

                record.setTitleText
                        (readString(
                                item
                                        .getAsJsonObject()
                                        .get("title")
                        )
                );

                record.setDescriptionText
                        (readString(
                                item
                                        .getAsJsonObject()
                                        .get("body")
                        )
                );

                record.setActionLabel
                        (readString(
                                item
                                        .getAsJsonObject()
                                        .get("call_to_action")
                        )
                );

                record.setCodeSeq
                        (readInt(
                                item
                                        .getAsJsonObject()
                                        .get("code_seq")
                        )
                );

                records.add(record);
            }
        }

         // Hand the parsed records to a Realm transaction
         if(!records.isEmpty()) {
             // Both arrays absent or empty leave the list empty, so no Realm instance is opened
             // and nothing is written.
             Realm r = Realm.getDefaultInstance();

             // The record list and the number 5 go to a v_2 instance that serves as the
             // transaction body; executeTransaction runs it on this thread inside a write
             // transaction.
             r.executeTransaction(
                new v_2(records, 5)
             );
         }

        // Unit is returned whether or not anything was stored, so callers cannot tell from the
        // result how many records were parsed.
        return Unit.INSTANCE;
    }

    // Int value of the element, 0 when it is missing
    private static int readInt(JsonElement element) {
        // Only an absent key maps to 0; for example a missing ad_no gives a source type of 0.
        return element != null ? element.getAsInt() : 0;
    }

    // String value of the element, "" when it or its value is missing
    private static String readString(JsonElement element) {
        // Empty-string default used for every text field except the language.
        return readString(element, "");
    }

    // String value of the element, the fallback when it or its value is missing
    private static String readString(JsonElement element, String fallback) {
        // Both a missing key and an explicit JSON null fall back, checked before getAsString so a
        // null value is never converted.
        String value = element != null && !element.isJsonNull() ? element.getAsString() : null;
        return value != null ? value : fallback;
    }
}
