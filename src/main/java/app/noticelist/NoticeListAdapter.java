/*
 * An expandable two-level list over IntroduceData: the group count is the number of sections and
 * the child count is the size of a section's items. Each level inflates its own row layout into
 * holders that look up their views once, at creation.
 */
package app.noticelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixsalor.z7.R;

import java.util.List;

import app.adapter.ExpandableRecyclerAdapter;
import app.adapter.ExpandableViewHolder;
import app.introduce.IntroduceData;

/**
 * Sections (IntroduceData groups) with their items as children; the section row shows the name and
 * a status icon, an item row its title and summary.
 */
public final class NoticeListAdapter extends ExpandableRecyclerAdapter<NoticeListAdapter.GroupViewHolder, NoticeListAdapter.ChildViewHolder> {
    /**
     * Held, not copied: changes to the caller's list show once the adapter is told of them.
     */
    public final List<IntroduceData> sections;

    public NoticeListAdapter(List<IntroduceData> sections) {
        this.sections = sections;
    }

    @Override
    public int getGroupCount() {
        return sections.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // groupPosition must be a valid section index; get throws otherwise.
        return sections.get(groupPosition).items.size();
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself while the
        // parent's layout params still apply.
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_introduce_group, parent, false));
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_introduce_child, parent, false));
    }

    /**
     * Group rows add profileImage to the mainText and subText that both levels share; a missing id
     * leaves its field null.
     */
    public static final class GroupViewHolder extends ExpandableViewHolder {
        public final TextView mainText;
        public final TextView subText;
        public final ImageView profileImage;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            mainText = itemView.findViewById(R.id.mainText);
            subText = itemView.findViewById(R.id.subText);
            profileImage = itemView.findViewById(R.id.profileImage);
        }
    }

    public static final class ChildViewHolder extends ExpandableViewHolder {
        public final TextView mainText;
        public final TextView subText;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            mainText = itemView.findViewById(R.id.mainText);
            subText = itemView.findViewById(R.id.subText);
        }
    }
}
