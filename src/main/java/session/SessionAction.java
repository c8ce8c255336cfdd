/*
 * Session actions numbered 0 to 4, with a static SparseArray that indexes each action by its
 * number.
 */
package session;

import android.util.SparseArray;

public enum SessionAction {
    Unknown(0),
    SignIn(1),
    SignOut(2),
    Refresh(3),
    ReStart(4);

    public static final Companion2 Companion = new Companion2();
    private static final SparseArray<SessionAction> sparseArray = new SparseArray<>();

    private final int No;

    public final int getNo() {
        return this.No;
    }

    private SessionAction(int no) {
        this.No = no;
    }

    // Index every action by its number.
    static {
        SessionAction[] values = SessionAction.values();

        for (int i = 0; i < values.length; ++i) {
            SessionAction action = values[i];
            // Numbers must stay distinct; a duplicate number would overwrite the earlier action in
            // the array.
            sparseArray.put(action.No, action);
        }

    }

    public static final class Companion2 {

    }
}
