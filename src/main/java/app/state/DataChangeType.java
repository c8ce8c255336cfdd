/*
 * sparseArray is filled in a static block because enum constants are built before the other static
 * fields, so filling it from the constructor would meet a null array. Unknown numbers give null.
 */
package app.state;

import android.util.SparseArray;

/**
 * What a state holder tells its observers: Changed after new data arrived, None once a screen
 * has shown it.
 */
public enum DataChangeType {

    None(0),
    Changed(1);

    private final int no;

    public int getNo() {
        return no;
    }

    /**
     * Filled once in the static block, keyed by numeric code (as written to a Parcel).
     */
    public static final SparseArray<DataChangeType> sparseArray = new SparseArray<>();

    DataChangeType(int no) {
        this.no = no;
    }

    static {
        for (DataChangeType type : values()) {
            sparseArray.put(type.no, type);
        }
    }
}
