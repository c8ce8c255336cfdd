// Stand-in for advrecyclerview's expandable item state (an int of flags kept by each holder), under
// the name app/adapter uses.
package app.expandable;

public final class ExpandState {
    public int value;

    public ExpandState(int value) {
        this.value = value;
    }
}
