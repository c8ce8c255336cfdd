/*
 * Applies a successful notice-list response to an AnnounceFragment. It first ends the loading and
 * refresh indicators, then converts each JSON item into an AnnounceData, filling absent keys with
 * defaults. With crudMode 1 it also raises the fragment's lastNoticeNo and the shared RequestCache
 * value to the highest notice number seen, and replaces the adapter's items; any other mode
 * appends them. Finally the response's is_last flag decides whether all scroll listeners are
 * removed or the endless-scroll listener is attached again.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.R;
import com.ixsalor.z7.business.announce.model.AnnounceData;

import app.adapter.AnnounceAdapter;
import app.announce.AnnounceLendingTp;
import app.request.RequestCache;
import geo.country.BooleanEnum;
import app.state.StateHolder;
import app.widget.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeListSuccessHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * 1 replaces the whole list; every other value appends a further page.
     */
    public final int crudMode;
    public final AnnounceFragment fragment;

    public NoticeListSuccessHandler(AnnounceFragment announceFragment, int i) {
        super(1);
        this.fragment = announceFragment;
        this.crudMode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        com.google.gson.JsonObject apiResult = (com.google.gson.JsonObject) obj;
        // Indicators are stopped before parsing, so an exception thrown below still leaves no
        // dialog or refreshing state running.
        this.fragment.dismissDialog(this.fragment.loadingDialog);
        this.fragment.loadingDialog = null;
        this.fragment.getRefreshLayout().stopRefreshing();
        ArrayList announceList = new ArrayList();
        // The response must hold an items array; Gson's get returns null for an absent key, so a
        // response without it throws NullPointerException here.
        com.google.gson.JsonArray items = apiResult.get("items").getAsJsonArray();
        int mode = this.crudMode;
        AnnounceFragment announceFragment = this.fragment;
        for (com.google.gson.JsonElement item : items) {
            // On a full reload, remember the highest notice number seen so far.
            if (mode == 1) {
                com.google.gson.JsonElement noticeNoElement = item.getAsJsonObject().get("notice_no");
                long noticeNo = 0;
                // An absent notice_no counts as 0, so it can raise the mark only when lastNoticeNo
                // is negative. Example: lastNoticeNo 5 and items numbered 7 then 6 set it to 7 and
                // leave it there.
                if ((noticeNoElement != null ? noticeNoElement.getAsLong() : 0L) > announceFragment.lastNoticeNo) {
                    com.google.gson.JsonElement latestElement = item.getAsJsonObject().get("notice_no");
                    if (latestElement != null) {
                        noticeNo = latestElement.getAsLong();
                    } else {
                        noticeNo = 0;
                    }
                    announceFragment.lastNoticeNo = noticeNo;
                    RequestCache cache = RequestCache.INSTANCE;
                    StateHolder stateHolder = RequestCache.cache;
                    // The shared value only moves upward: with the cache at 9, a new mark of 7
                    // leaves it at 9; with the cache at 6 it becomes 7.
                    if (noticeNo > ((Number) stateHolder.getValue()).longValue()) {
                        stateHolder.setValue(announceFragment.lastNoticeNo);
                    }
                }
            }
            // Built with defaults and then filled field by field; each plain string field gets an
            // empty string when its key is absent.
            AnnounceData announceData = new AnnounceData(0L, 0L, null, null, null, null, null, null, null, null, 1023, null);
            com.google.gson.JsonElement noticeNoValue = item.getAsJsonObject().get("notice_no");
            announceData.noticeNo = noticeNoValue != null ? noticeNoValue.getAsLong() : 0L;
            com.google.gson.JsonElement regDtElement = item.getAsJsonObject().get("reg_dt");
            announceData.regDt = regDtElement != null ? regDtElement.getAsLong() : 0L;
            com.google.gson.JsonElement iconUrlElement = item.getAsJsonObject().get("icon_url");
            String iconUrl = iconUrlElement != null ? iconUrlElement.getAsString() : null;
            if (iconUrl == null) {
                iconUrl = "";
            }
            announceData.iconUrl = iconUrl;
            com.google.gson.JsonElement titleElement = item.getAsJsonObject().get("title");
            String title = titleElement != null ? titleElement.getAsString() : null;
            if (title == null) {
                title = "";
            }
            announceData.title = title;
            com.google.gson.JsonElement contentsElement = item.getAsJsonObject().get("contents");
            String contents = contentsElement != null ? contentsElement.getAsString() : null;
            if (contents == null) {
                contents = "";
            }
            announceData.contents = contents;
            AnnounceLendingTp.Companion lendingTpCompanion = AnnounceLendingTp.Companion;
            com.google.gson.JsonElement lendingTpElement = item.getAsJsonObject().get("lending_tp");
            String lendingTp = lendingTpElement != null ? lendingTpElement.getAsString() : null;
            // An absent lending_tp reaches AnnounceLendingTp.from as an empty string, never null.
            announceData.lendingTp = lendingTpCompanion.from(lendingTp != null ? lendingTp : "");
            com.google.gson.JsonElement lendingUrlElement = item.getAsJsonObject().get("lending_url");
            String lendingUrl = lendingUrlElement != null ? lendingUrlElement.getAsString() : null;
            if (lendingUrl == null) {
                lendingUrl = "";
            }
            announceData.lendingUrl = lendingUrl;
            BooleanEnum.Companion booleanCompanion = BooleanEnum.Companion;
            com.google.gson.JsonElement hasImgElement = item.getAsJsonObject().get("has_img");
            String hasImg = hasImgElement != null ? hasImgElement.getAsString() : null;
            // An absent has_img is read as "N" before BooleanEnum.fromValue converts it.
            announceData.hasImg = booleanCompanion.fromValue(hasImg != null ? hasImg : "N");
            com.google.gson.JsonElement imgUrlElement = item.getAsJsonObject().get("img_url");
            String imgUrl = imgUrlElement != null ? imgUrlElement.getAsString() : null;
            if (imgUrl == null) {
                imgUrl = "";
            }
            announceData.imgUrl = imgUrl;
            com.google.gson.JsonElement thumbUrlElement = item.getAsJsonObject().get("thumb_url");
            String thumbUrl = thumbUrlElement != null ? thumbUrlElement.getAsString() : null;
            announceData.thumbUrl = thumbUrl != null ? thumbUrl : "";
            announceList.add(announceData);
        }
        // Full reload: the adapter's list is swapped wholesale, so one whole-set change
        // notification covers it.
        if (this.crudMode == 1) {
            AnnounceAdapter adapter = this.fragment.announceAdapter;
            if (adapter == null) {
                // announceAdapter is a late-initialised property; reaching here before the
                // fragment sets it throws UninitializedPropertyAccessException.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("announceAdapter");
                throw null;
            }
            adapter.items.clear();
            adapter.items.addAll(announceList);
            adapter.notifyDataSetChanged();
        } else {
            AnnounceAdapter adapter = this.fragment.announceAdapter;
            if (adapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("announceAdapter");
                throw null;
            }
            // The old size is the insertion start. Example: 20 items plus a page of 10 notify
            // positions 20 to 29; an empty page notifies a zero-length range.
            int itemCount = adapter.items.size();
            adapter.items.addAll(announceList);
            adapter.notifyItemRangeInserted(itemCount, announceList.size());
        }
        // is_last is required as well; without it get returns null and this line throws.
        if (apiResult.get("is_last").getAsBoolean()) {
            RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedViewById(R.id.recyclerView);
            if (recyclerView != null) {
                // Removes every scroll listener on the list, the endless-scroll one included, so
                // it no longer fires.
                recyclerView.clearOnScrollListeners();
            }
        } else {
            // A null view skips the listener step without error.
            RecyclerView recyclerView2 = (RecyclerView) this.fragment.findCachedViewById(R.id.recyclerView);
            if (recyclerView2 != null) {
                EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = this.fragment.endlessRecyclerOnScrollListener;
                if (endlessRecyclerOnScrollListener != null) {
                    // Registers the fragment's endless-scroll listener again for the next scroll.
                    recyclerView2.addOnScrollListener(endlessRecyclerOnScrollListener);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("endlessRecyclerOnScrollListener");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
