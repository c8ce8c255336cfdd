/*
 * Success path of the notice list request for HomeFragment. It disposes rewardDisposable and hides
 * progress. It then turns each element of the response's "items" array into a MainNoticeData, with
 * defaults for absent keys. The list goes to showNoticePopups only when at least one notice was
 * built.
 */
package app.home;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixsalor.z7.business.main.model.MainNoticeData;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import geo.country.BooleanEnum;

public final class NoticeResponseHandler extends Lambda implements Function1 {
    public final HomeFragment owner;

    public NoticeResponseHandler(HomeFragment homeFragment) {
        super(1);
        this.owner = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JsonObject adResponse2 = (JsonObject) obj;
        // Cleanup happens before parsing, so progress is hidden even when a malformed response
        // throws below.
        this.owner.dispose(this.owner.rewardDisposable);
        this.owner.baseActivity().hideProgress();
        // A response without "items" fails here with a NullPointerException, since Gson's get
        // returns null for an absent key.
        Iterator<JsonElement> it = adResponse2.get("items").getAsJsonArray().iterator();
        HomeFragment homeFragment = this.owner;
        ArrayList<MainNoticeData> arrayList = new ArrayList<>();
        while (it.hasNext()) {
            JsonElement item = it.next();
            MainNoticeData mainNoticeData = new MainNoticeData();
            JsonElement jsonElement = item.getAsJsonObject().get("main_notice_no");
            // Only an absent key takes a default: notice number 0 and empty URL strings. For
            // example, {"main_notice_no":7,"img_url":"a.png"} yields number 7, lendingUrl "",
            // imgUrl "a.png" and lendingYn from "N".
            long j = 0L;
            if (jsonElement != null) {
                j = jsonElement.getAsLong();
            }
            mainNoticeData.mainNoticeNo = j;
            JsonElement jsonElement2 = item.getAsJsonObject().get("lending_url");
            String str = null;
            String asString = jsonElement2 != null ? jsonElement2.getAsString() : null;
            if (asString != null) {
                str = asString;
            } else {
                str = "";
            }
            mainNoticeData.lendingUrl = str;
            JsonElement jsonElement3 = item.getAsJsonObject().get("img_url");
            String asString2 = jsonElement3 != null ? jsonElement3.getAsString() : null;
            mainNoticeData.imgUrl = asString2 != null ? asString2 : "";
            BooleanEnum.Companion booleanEnumCompanion = BooleanEnum.Companion;
            // A missing "lending_yn" falls back to "N".
            JsonElement jsonElement4 = item.getAsJsonObject().get("lending_yn");
            String asString3 = jsonElement4 != null ? jsonElement4.getAsString() : null;
            if (asString3 == null) {
                asString3 = "N";
            }
            // The raw text is mapped through BooleanEnum.fromValue; a null result is rejected by
            // the check below before it is stored.
            BooleanEnum fromValue = booleanEnumCompanion.fromValue(asString3);
            Intrinsics.checkNotNullParameter(fromValue, "<set-?>");
            mainNoticeData.lendingYn = fromValue;
            arrayList.add(mainNoticeData);
        }
        // An empty "items" array leaves the fragment untouched apart from the cleanup above.
        if (arrayList.size() > 0) {
            homeFragment.showNoticePopups(arrayList);
        }
        return Unit.INSTANCE;
    }
}
