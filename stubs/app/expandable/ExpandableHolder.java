// Stand-in for advrecyclerview's expandable item view holder type, under the name app/adapter uses.
package app.expandable;

/**
 * A holder that is told whether it shows a group or a child, and whether its group is expanded.
 */
public interface ExpandableHolder {
    int FLAG_GROUP = 1;
    int FLAG_CHILD = 2;
    int FLAG_EXPANDED = 4;

    void setState(int state);

    int getState();
}
