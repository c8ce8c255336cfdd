/*
 * Shows news notices as rows that open and close on tap. The adapter reads items but never changes
 * it, so whoever fills it must notify the adapter. Open rows are tracked in opened by notice
 * number, which ties the state to the notice rather than to a row position when rows are recycled
 * or move.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.announce.AnnounceLendingTp;
import app.util.DateTimeUtils;

import com.bumptech.glide.Glide;
import com.ixsalor.z7.R;
import com.ixsalor.z7.business.announce.model.AnnounceData;
import com.sv.framework.multilingual.VibaTextView;

import geo.country.BooleanEnum;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The news list: each notice shows its title and date, a "new" mark when it is newer than the
 * notice last read before the list opened (readNoticeNo), and, once tapped, its text and picture.
 * A tap on an open notice with a landing hands it to onLanding.
 */
public final class AnnounceAdapter extends RecyclerView.Adapter<AnnounceAdapter.NoticeHolder> {
    public final ArrayList<AnnounceData> items = new ArrayList<>();
    /**
     * Fixed at construction, so a notice read while the list is open keeps its new mark until a
     * new adapter is made.
     */
    private final long readNoticeNo;
    private final Function1<AnnounceData, Unit> onLanding;

    /** Notice numbers of the notices shown open. */
    private final HashSet<Long> opened = new HashSet<>();

    public AnnounceAdapter(long readNoticeNo, Function1<AnnounceData, Unit> onLanding) {
        this.readNoticeNo = readNoticeNo;
        this.onLanding = onLanding;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_announce, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        AnnounceData item = items.get(position);
        Context context = holder.itemView.getContext();
        holder.title.style(item.title);
        holder.date.setText(DateTimeUtils.formatDate(DateTimeUtils.DateFormatType.YEAR_MONTH_DAY_TEXT, context, item.regDt * 1000));
        // Only strictly newer notices get the mark: with readNoticeNo 41, notice 42 shows it and
        // notice 41 does not.
        holder.newMark.setVisibility(item.noticeNo > readNoticeNo ? View.VISIBLE : View.GONE);
        boolean open = opened.contains(item.noticeNo);
        holder.contents.setVisibility(open ? View.VISIBLE : View.GONE);
        // The text is set on every bind, even while hidden, so a recycled holder never shows
        // another notice's text when opened.
        holder.contents.style(item.contents);
        // The picture needs the row open, hasImg True and a non-empty imgUrl; an empty URL keeps
        // it hidden even when hasImg is True.
        boolean showImage = open && item.hasImg == BooleanEnum.True && !item.imgUrl.isEmpty();
        holder.image.setVisibility(showImage ? View.VISIBLE : View.GONE);
        if (showImage) Glide.with(context).load(item.imgUrl).into(holder.image);
        // The listener is replaced on each bind and captures the holder, not the position, so it
        // looks up the row's current place when tapped.
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            // NO_POSITION comes while the row is being removed or before the layout has caught up;
            // the tap is dropped then.
            if (at == RecyclerView.NO_POSITION) return;
            AnnounceData notice = items.get(at);
            // Landing needs an open row, a type other than Dummy and a non-empty lendingUrl. A
            // closed row always goes to the toggle, so the first tap on any notice only opens it.
            if (opened.contains(notice.noticeNo) && notice.lendingTp != AnnounceLendingTp.Dummy && !notice.lendingUrl.isEmpty()) {
                onLanding.invoke(notice);
            } else {
                // remove returns false when the number was absent, so this one line toggles: an
                // open row closes and a closed row opens. Rebinding the row then applies the new
                // visibility.
                if (!opened.remove(notice.noticeNo)) opened.add(notice.noticeNo);
                notifyItemChanged(at);
            }
        });
    }

    public static final class NoticeHolder extends RecyclerView.ViewHolder {
        public final VibaTextView title;
        public final VibaTextView date;
        public final View newMark;
        public final VibaTextView contents;
        public final AppCompatImageView image;

        public NoticeHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.holder_announce_tv_title);
            date = itemView.findViewById(R.id.holder_announce_tv_date);
            newMark = itemView.findViewById(R.id.holder_announce_iv_new);
            contents = itemView.findViewById(R.id.holder_announce_tv_contents);
            image = itemView.findViewById(R.id.holder_announce_iv_image);
        }
    }
}
