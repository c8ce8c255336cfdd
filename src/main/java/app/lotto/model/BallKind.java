/*
 * Lists three ball kinds with codes 0 to 2. When the class loads, each constant is indexed by its
 * code in a SparseArray, so a stored code can be turned back into its constant.
 */
package app.lotto.model;

import android.util.SparseArray;

public enum BallKind {
    False(0),
    True(1),
    Bonus(2);
    
    public static final Companion Companion = new Companion();
    public static final SparseArray<BallKind> sparseArray = new SparseArray<>();
    private final int No;

    public static final class Companion {
    }

    static {
        for (BallKind ballKind : values()) {
            sparseArray.put(ballKind.No, ballKind);
        }
    }

    BallKind(int i) {
        this.No = i;
    }

    public final int getNo() {
        return this.No;
    }
}
