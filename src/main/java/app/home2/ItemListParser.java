/*
 * Handles a home-list response. First it stops tracking the request; then, if is_success is true
 * and an items array is present, it rebuilds HomeCache.items from that array in order. Each
 * element becomes a HomeItem: its index is its position, absent fields get defaults, and its main
 * and sub texts carry lists of MainValue entries, the type ContentTemplate.formatTemplate
 * consumes. Before the list is replaced, the new first unique_key is compared with the old one to
 * decide whether HomeCache.updateFlag is raised.
 */
package app.home2;

import ad.target.WebTarget;

import h9.ProfileGradientType;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import geo.country.BooleanEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l8.HomeItem;

import io.reactivex.rxjava3.disposables.Disposable;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import y7.CastType;
import y7.MainValue;
import y7.ReplaceType;

public final class ItemListParser extends Lambda implements Function1 {
    public static final ItemListParser instance = new ItemListParser();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JsonObject response = (JsonObject) obj;
        // Clears the pending request before anything else, as CallEndingErrorHandler does, so the
        // disposable is released whatever the response contains.
        Disposable cancel = HomeCache.pendingSubscription;
        if (cancel != null) {
            HomeCache.subscriptions.remove(cancel);
        }
        HomeCache.pendingSubscription = null;
        // is_success must be present, because JsonObject.get returns null for an absent key and
        // getAsBoolean would then throw. A false value, or a missing items array, leaves
        // HomeCache.items as it was.
        if (response.get("is_success").getAsBoolean()) {
            JsonElement jsonElement = response.get("items");
            if (jsonElement != null) {
                JsonArray asJsonArray = jsonElement.getAsJsonArray();
                ArrayList<HomeItem> arrayList = HomeCache.items;
                // The old first key is saved before clearing. An empty list falls back to twenty
                // zeros, which nearly any new key exceeds.
                String str = arrayList.size() > 0 ? arrayList.get(0).uniqueKey : "00000000000000000000";
                // Clearing happens before parsing. If an element throws partway through, for
                // example because an entry is not an object, the list keeps only the items added
                // so far.
                arrayList.clear();
                Iterator<JsonElement> it = asJsonArray.iterator();
                int i = 0;
                while (it.hasNext()) {
                    JsonElement next = it.next();
                    int i2 = i + 1;
                    // Only the first element is compared, and the comparison is on strings. Keys
                    // of equal length therefore order numerically: "00000000000000000012" against
                    // "00000000000000000005" is positive and raises the flag. A shorter key like
                    // "9" still beats "10".
                    if (i == 0) {
                        JsonElement jsonElement2 = next.getAsJsonObject().get("unique_key");
                        String asString;
                        // A first item with no unique_key counts as twenty nines, which is greater
                        // than any other twenty-digit numeric key. It raises the flag unless the
                        // old key was also twenty nines.
                        if (jsonElement2 == null || (asString = jsonElement2.getAsString()) == null) {
                            asString = "99999999999999999999";
                        }
                        // This method only ever sets the flag to True; an equal or smaller key
                        // leaves its current value untouched.
                        if (asString.compareTo(str) > 0) {
                            BooleanEnum newFlag = BooleanEnum.True;
                            Intrinsics.checkNotNullParameter(newFlag, "<set-?>");
                            HomeCache.updateFlag = newFlag;
                        }
                    }
                    ArrayList<HomeItem> arrayList2 = HomeCache.items;
                    // The element's position in the response array becomes the item's index.
                    long j = i;
                    JsonElement jsonElement3 = next.getAsJsonObject().get("unique_key");
                    String asString2 = jsonElement3 != null ? jsonElement3.getAsString() : null;
                    if (asString2 == null) {
                        asString2 = "99999999999999999999";
                    }
                    // Optional fields get defaults instead of failing. is_profile_circle and
                    // is_lending default to false, reg_dt to 0, and the text fields to the empty
                    // string.
                    BooleanEnum fromBoolean = BooleanEnum.Companion.fromBoolean(next.getAsJsonObject().get("is_profile_circle") != null ? next.getAsJsonObject().get("is_profile_circle").getAsBoolean() : false);
                    JsonElement jsonElement4 = next.getAsJsonObject().get("profile");
                    String asString3 = jsonElement4 != null ? jsonElement4.getAsString() : null;
                    if (asString3 == null) {
                        asString3 = "";
                    }
                    JsonElement gradientElement = next.getAsJsonObject().get("gradient_type");
                    String gradientCode = gradientElement != null ? gradientElement.getAsString() : null;
                    if (gradientCode == null) {
                        gradientCode = "";
                    }
                    // An absent gradient_type reaches fromCodeId as the empty string, so that
                    // mapping decides the fallback.
                    ProfileGradientType fromCode = ProfileGradientType.Companion.fromCodeId(gradientCode);
                    JsonElement jsonElement5 = next.getAsJsonObject().get("main");
                    String asString4 = jsonElement5 != null ? jsonElement5.getAsString() : null;
                    if (asString4 == null) {
                        asString4 = "";
                    }
                    ArrayList<MainValue> arrayList3 = new ArrayList<>();
                    // main_values and sub_values are read the same way, and an absent array gives
                    // an empty list. Within each entry, value defaults to empty, replace to "NONE"
                    // and cast to "TEXT" before the code lookups.
                    JsonArray asJsonArray2 = next.getAsJsonObject().get("main_values") != null ? next.getAsJsonObject().get("main_values").getAsJsonArray() : null;
                    if (asJsonArray2 != null) {
                        Iterator<JsonElement> it2 = asJsonArray2.iterator();
                        while (it2.hasNext()) {
                            JsonElement next2 = it2.next();
                            JsonElement jsonElement6 = next2.getAsJsonObject().get("value");
                            String asString5 = jsonElement6 != null ? jsonElement6.getAsString() : null;
                            if (asString5 == null) {
                                asString5 = "";
                            }
                            JsonElement jsonElement7 = next2.getAsJsonObject().get("replace");
                            String asString6 = jsonElement7 != null ? jsonElement7.getAsString() : null;
                            if (asString6 == null) {
                                asString6 = "NONE";
                            }
                            ReplaceType replaceType = ReplaceType.Companion.fromCode(asString6);
                            JsonElement jsonElement8 = next2.getAsJsonObject().get("cast");
                            String asString7 = jsonElement8 != null ? jsonElement8.getAsString() : null;
                            if (asString7 == null) {
                                asString7 = "TEXT";
                            }
                            CastType castType = CastType.Companion.fromCode(asString7);
                            // Entries keep their response order. List position is what
                            // ContentTemplate.formatTemplate uses to number placeholders.
                            arrayList3.add(new MainValue(asString5, replaceType, castType));
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                    JsonElement jsonElement9 = next.getAsJsonObject().get("sub");
                    String asString8 = jsonElement9 != null ? jsonElement9.getAsString() : null;
                    if (asString8 == null) {
                        asString8 = "";
                    }
                    ArrayList<MainValue> arrayList4 = new ArrayList<>();
                    JsonArray asJsonArray3 = next.getAsJsonObject().get("sub_values") != null ? next.getAsJsonObject().get("sub_values").getAsJsonArray() : null;
                    if (asJsonArray3 != null) {
                        Iterator<JsonElement> it3 = asJsonArray3.iterator();
                        while (it3.hasNext()) {
                            JsonElement next3 = it3.next();
                            JsonElement jsonElement10 = next3.getAsJsonObject().get("value");
                            String asString9 = jsonElement10 != null ? jsonElement10.getAsString() : null;
                            if (asString9 == null) {
                                asString9 = "";
                            }
                            JsonElement jsonElement11 = next3.getAsJsonObject().get("replace");
                            String asString10 = jsonElement11 != null ? jsonElement11.getAsString() : null;
                            if (asString10 == null) {
                                asString10 = "NONE";
                            }
                            ReplaceType replaceType2 = ReplaceType.Companion.fromCode(asString10);
                            JsonElement jsonElement12 = next3.getAsJsonObject().get("cast");
                            String asString11 = jsonElement12 != null ? jsonElement12.getAsString() : null;
                            if (asString11 == null) {
                                asString11 = "TEXT";
                            }
                            CastType castType2 = CastType.Companion.fromCode(asString11);
                            arrayList4.add(new MainValue(asString9, replaceType2, castType2));
                        }
                    }
                    unit = Unit.INSTANCE;
                    long asLong = next.getAsJsonObject().get("reg_dt") != null ? next.getAsJsonObject().get("reg_dt").getAsLong() : 0;
                    BooleanEnum fromBoolean2 = BooleanEnum.Companion.fromBoolean(next.getAsJsonObject().get("is_lending") != null ? next.getAsJsonObject().get("is_lending").getAsBoolean() : false);
                    JsonElement jsonElement13 = next.getAsJsonObject().get("lending_url");
                    String asString12 = jsonElement13 != null ? jsonElement13.getAsString() : null;
                    if (asString12 == null) {
                        asString12 = "";
                    }
                    // lending_type, which defaults to the empty string, is resolved to a target by
                    // WebTarget.Companion.fromCode.
                    WebTarget.WebTargetResolver webTargetResolver = WebTarget.Companion;
                    JsonElement jsonElement14 = next.getAsJsonObject().get("lending_type");
                    String asString13 = jsonElement14 != null ? jsonElement14.getAsString() : null;
                    if (asString13 == null) {
                        asString13 = "";
                    }
                    // HomeItem takes its fields by position, so this order must match its
                    // constructor. The order is: index, key, circle flag, profile, gradient, main
                    // text, main values, sub text, sub values, reg_dt, lending flag, lending URL,
                    // lending target.
                    arrayList2.add(new HomeItem(j, asString2, fromBoolean, asString3, fromCode, asString4, arrayList3, asString8, arrayList4, asLong, fromBoolean2, asString12, webTargetResolver.fromCode(asString13)));
                    i = i2;
                }
            }
        }
        // Returns Unit in every case, so results reach other code only through HomeCache.
        return Unit.INSTANCE;
    }

    public ItemListParser() {
        super(1);
    }
}
