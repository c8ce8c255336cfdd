/*
 * Checks under Robolectric that the expandable wrapper around NoticeListAdapter first shows only
 * group rows, inserts a group's items on expand and removes them on collapse. Sections are
 * IntroduceData built with false and items are built with true. The list is measured and laid out
 * by hand after each change, so getChildAt reflects the current rows. Assertions read texts and
 * visibility from the row views and flags from the group holder's state.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.expandable.ExpandableHolder;
import app.expandable.ExpandableItemManager;
import app.introduce.IntroduceData;
import app.noticelist.NoticeListAdapter;
import geo.country.BooleanEnum;

@RunWith(RobolectricTestRunner.class)
public class ExpandableListTest {

    /**
     * Builds a section that holds the given items; its status decides whether the section row
     * shows its sub text.
     */
    private static IntroduceData section(String name, BooleanEnum status, IntroduceData... items) {
        IntroduceData section = new IntroduceData(false);
        section.name = name;
        section.setStatus(status);
        for (IntroduceData item : items) {
            section.items.add(item);
        }
        return section;
    }

    private static IntroduceData item(String title, String summary) {
        IntroduceData item = new IntroduceData(true);
        item.title = title;
        item.summary = summary;
        return item;
    }

    /**
     * Reads the text of the given view id in the row-th child on screen, so the list must be laid
     * out first.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void layout(RecyclerView list) {
        // A fixed exact size of 480 by 1600 leaves room for every row, so the child count equals
        // the number of rows shown.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void groupsExpandAndCollapseInTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<IntroduceData> sections = new ArrayList<>(List.of(
                section("Sign up", BooleanEnum.False, item("E-mail", "Type your address"), item("Code", "Enter the mailed code")),
                section("Exchange", BooleanEnum.True, item("Rate", "Rates change every minute"))));
        NoticeListAdapter adapter = new NoticeListAdapter(sections);
        ExpandableItemManager manager = new ExpandableItemManager(adapter);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(manager);
        activity.setContentView(list);
        layout(list);

        // While both groups are collapsed, only the two section rows are children.
        assertEquals(2, list.getChildCount());
        assertEquals("Exchange", text(list, 1, R.id.mainText));
        // a done section hides its sub text, an open one shows it
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.subText).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.subText).getVisibility());

        // expandGroup returns true only when it changes something, so a second call on an open
        // group returns false.
        assertTrue(manager.expandGroup(0));
        assertFalse(manager.expandGroup(0));
        // Laying out again turns the inserted rows into children.
        layout(list);
        // The two Sign up items appear after row 0, giving Sign up, E-mail, Code, Exchange.
        assertEquals(4, list.getChildCount());
        assertEquals("E-mail", text(list, 1, R.id.mainText));
        assertEquals("Enter the mailed code", text(list, 2, R.id.subText));
        assertEquals("Exchange", text(list, 3, R.id.mainText));
        ExpandableViewHolder group = (ExpandableViewHolder) list.getChildViewHolder(list.getChildAt(0));
        // The group holder's state is a bit mask that combines the group flag and the expanded
        // flag.
        assertEquals(ExpandableHolder.FLAG_GROUP | ExpandableHolder.FLAG_EXPANDED, group.getState());

        assertTrue(manager.collapseGroup(0));
        layout(list);
        assertEquals(2, list.getChildCount());
        assertEquals("Exchange", text(list, 1, R.id.mainText));
        // unwrapExpandable must return the very adapter instance that was wrapped.
        assertSame(adapter, AdapterUtils.unwrapExpandable(manager));
    }
}
