package ad.house;

import ad.model.AdHouseStyle;
import ad.model.AdHouseType;

import com.applovin.exoplayer2.a.v_2;

import io.realm.d0_2;

import java.util.ArrayList;

import currency.model.AdConfigRecord;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import r6.g_2;
import r6.i_2;

/**
 * Function that turns the house-ad JSON into AdConfigRecord rows and saves them; INSTANCE is the
 * shared instance used as the callback.
 */
public final class HouseAdParseAction 
extends Lambda
implements Function1 {

    public static final HouseAdParseAction
    INSTANCE =
    new HouseAdParseAction();

    public HouseAdParseAction() {
        // Arity 1: invoke takes the single JSON argument.
        super(1);
    }

    @Override
    public final Object invoke(final Object obj) {
        // The argument must be the JSON object; any other type fails this cast with
        // ClassCastException.
        i_2 json = (i_2) obj;

        // Release the current loader before the records are reloaded
        NativeAdCache instance = (
            NativeAdCache.instance
        );

        instance.destroyInterstitial(
            NativeAdCache.adLoaderA
        );

        // Cleared after destroying so no later call reuses the released loader.
        NativeAdCache.adLoaderA = null;

        // Collects rect records first, then interstitial ones, in the order the arrays give them.
        ArrayList records = new ArrayList<>();

        // Parse rect ads:

        g_2 $elementRect =
            json.w("house_ad_rect");

        // A missing "house_ad_rect" key skips rect ads; it is not an error.
        if($elementRect != null) {
            for(
                g_2
                localArrayRect
                :
                $elementRect.k()
            ) {
                // Each element is read with l() as an object, so an array element that is not an
                // object fails here.
                AdConfigRecord record = new AdConfigRecord();

                // Missing numeric fields become 0 through readInt, so a record without
                // "ad_house_no" sorts with value 0.
                record.setSortOrder
                        (readInt(
                                localArrayRect
                                        .l()
                                        .w("ad_house_no")
                        )
                );

                record.setSourceType
                        (readInt(
                                localArrayRect
                                        .l()
                                        .w("ad_no")
                        )
                );

                // The type code comes from the array the element was in, not from the JSON itself.
                record.setAdTypeCode
                        (AdHouseType.Rect
                                .getCodeId());

                // The style is looked up from the string code; a missing code is passed to
                // fromCode as "".
                AdHouseStyle _adHouseStyle =
                        AdHouseStyle.Companion
                                .fromCode(
                                        readString(
                                                localArrayRect
                                                        .l()
                                                        .w("ad_style_cd_id")
                                        )
                                );

                record.setImageTypeCode
                        (_adHouseStyle
                                .getCodeId());

                record.setLinkUrl
                        (readString(
                                localArrayRect
                                        .l()
                                        .w("main_url")
                        )
                );

                record.setVideoUrl
                        (readString(
                                localArrayRect
                                        .l()
                                        .w("video_url")
                        )
                );

                record.setClickUrl
                        (readString(
                                localArrayRect
                                        .l()
                                        .w("click_url")
                        )
                );

                record.setIconUrl
                        (readString(
                                localArrayRect
                                        .l()
                                        .w("icon_url")
                        )
                );

                // Language falls back to "en" when "lang_list" is absent or has no string value;
                // other text fields fall back to "".
                record.setLanguage
                        (readString(
                                localArrayRect
                                        .l()
                                        .w("lang_list"),
                                "en"
                        )
                );

                record.setTitleText
                        (readString(
                                localArrayRect
                                        .l()
                                        .w("title")
                        )
                );

                record.setDescriptionText
                        (readString(
                                localArrayRect
                                        .l()
                                        .w("body")
                        )
                );

                record.setActionLabel
                        (readString(
                                localArrayRect
                                        .l()
                                        .w("call_to_action")
                        )
                );

                record.setCodeSeq
                        (readInt(
                                localArrayRect
                                        .l()
                                        .w("code_seq")
                        )
                );

                records.add(record);
            }
        }

        // Parse full ads:

        g_2 $el =
            json.w("house_ad_interstitial");

        // Same field mapping as the rect loop; only the source key and the Interstitial type code
        // differ.
        if($el != null) {
            for(g_2 item : $el.k()) {
                AdConfigRecord record = new AdConfigRecord();

                record.setSortOrder
                        (readInt(
                                item
                                        .l()
                                        .w("ad_house_no")
                        )
                );

                record.setSourceType
                        (
                                readInt(
                                        item
                                                .l()
                                                .w("ad_no")
                                )
                        );

                // Marks these records as interstitial so they can be told apart from rect records
                // in the same list.
                record.setAdTypeCode(
                        AdHouseType.Interstitial
                                .getCodeId()
                );

                AdHouseStyle _adHouseStyle =
                        AdHouseStyle.Companion
                                .fromCode(
                                        readString(
                                                item
                                                        .l()
                                                        .w("ad_style_cd_id")
                                        )
                                );

                record.setImageTypeCode
                        (_adHouseStyle
                                .getCodeId());

                record.setLinkUrl
                        (readString(
                                item
                                        .l()
                                        .w("main_url")
                        )
                );

                record.setVideoUrl
                        (readString(
                                item
                                        .l()
                                        .w("video_url")
                        )
                );

                record.setClickUrl
                        (readString(
                                item
                                        .l()
                                        .w("click_url")
                        )
                );

                record.setIconUrl
                        (readString(
                                item
                                        .l()
                                        .w("icon_url")
                        )
                );

                record.setLanguage
                        (readString(
                                item
                                        .l()
                                        .w("lang_list"),
                                "en"
                        )
                );

                record.setTitleText
                        (readString(
                                item
                                        .l()
                                        .w("title")
                        )
                );

                record.setDescriptionText
                        (readString(
                                item
                                        .l()
                                        .w("body")
                        )
                );

                record.setActionLabel
                        (readString(
                                item
                                        .l()
                                        .w("call_to_action")
                        )
                );

                record.setCodeSeq
                        (readInt(
                                item
                                        .l()
                                        .w("code_seq")
                        )
                );

                records.add(record);
            }
        }

         // Hand the parsed records to a Realm transaction
         if(!records.isEmpty()) {
             // The write is skipped when both arrays are missing or empty, so the stored records
             // are left untouched in that case.
             d0_2 r = d0_2.q();

             r.p(
                new v_2(records, 5)
             );
         }

        // Kotlin Function1 returning Unit; the result carries no data.
        return Unit.INSTANCE;
    }

    // Int value of the element, 0 when it is missing
    private static int readInt(g_2 element) {
        // Returns 0 for a missing element, which cannot be told apart from an explicit 0.
        return element != null ? element.j() : 0;
    }

    // String value of the element, "" when it or its value is missing
    private static String readString(g_2 element) {
        return readString(element, "");
    }

    // String value of the element, the fallback when it or its value is missing
    private static String readString(g_2 element, String fallback) {
        // Covers both a missing key and an element with no string value.
        String value = element != null ? element.p() : null;
        return value != null ? value : fallback;
    }
}
