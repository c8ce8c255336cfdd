/*
 * Routes expandable group and child binding through a RecyclerView adapter whose plain list
 * callbacks are sealed off, so rows arrive only through the ExpandableAdapter group and child bind
 * methods. Both bind methods read the sections list of a NoticeListAdapter, where each section
 * holds an items list of children. They write styled text, and for groups a status icon, into that
 * adapter's holders.
 */
package app.adapter;

import com.ixsalor.z7.R;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;

import app.expandable.ExpandableAdapter;
import app.introduce.IntroduceData;
import app.noticelist.NoticeListAdapter;
import text.TextStyler;
import geo.country.BooleanEnum;
import kotlin.jvm.internal.Intrinsics;

public abstract class ExpandableRecyclerAdapter<GVH extends ViewHolder, CVH extends ViewHolder> extends Adapter<ViewHolder> implements ExpandableAdapter<GVH, CVH> {


    @Override
    @NonNull
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Reaching this throws, so holders must be created through the expandable group and child
        // path instead.
        throw new IllegalStateException("This method should not be called");
    }


    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }


    @Override
    public final int getItemCount() {
        // A count of zero, together with the fixed type 0 and NO_ID below, leaves the standard
        // RecyclerView path empty; because these are final, subclasses cannot revive it.
        return 0;
    }


    @Override
    public final int getItemViewType(int position) {
        return 0;
    }


    @Override
    public final long getItemId(int position) {
        return RecyclerView.NO_ID;
    }


    @Override
    public final void onBindChildViewHolder(@NonNull ViewHolder holder, int groupPosition, int childPosition) {
        // Binding always targets NoticeListAdapter and its holders.
        NoticeListAdapter this_ = (NoticeListAdapter) this;
        NoticeListAdapter.ChildViewHolder holder_ = (NoticeListAdapter.ChildViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder_, "holder");
        // The child at childPosition inside section groupPosition is cast to IntroduceData; an
        // out-of-range index throws from get.
        IntroduceData item = (IntroduceData) this_.sections.get(groupPosition).items.get(childPosition);
        TextStyler textStyler = TextStyler.INSTANCE;
        textStyler.setStyledText(holder_.mainText, item.title);
        textStyler.setStyledText(holder_.subText, item.summary);
    }

    @Override
    public final void onBindGroupViewHolder(@NonNull ViewHolder holder, int groupPosition) {
        // Binding always targets NoticeListAdapter and its holders.
        NoticeListAdapter this_ = (NoticeListAdapter) this;
        NoticeListAdapter.GroupViewHolder holder_ = (NoticeListAdapter.GroupViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder_, "holder");
        IntroduceData group = this_.sections.get(groupPosition);
        TextStyler.INSTANCE.setStyledText(holder_.mainText, group.name);
        // A status of BooleanEnum.True loads the done icon; any other status loads the open icon.
        Glide.with(holder_.profileImage).load(group.status == BooleanEnum.True ? R.drawable.ic_introduce_done : R.drawable.ic_introduce_open).into(holder_.profileImage);
        // 8 and 0 are View.GONE and View.VISIBLE, so a True group hides its subtitle and any other
        // status shows it.
        holder_.subText.setVisibility(group.status == BooleanEnum.True ? 8 : 0);
    }

    @Override
    public final void onCollapseStart() {

    }


    @Override
    public final void onCollapseEnd() {

    }

    @Override
    public final void onExpandStart() {

    }


    @Override
    public final void onExpandEnd() {

    }


    @Override
    public final void onDetach() {
    }
}
