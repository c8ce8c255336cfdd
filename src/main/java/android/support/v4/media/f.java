/*
 * b inflates layoutId with a LayoutInflater taken from owner's context and uses parent for layout
 * params, attaching the view only when attach is true. It then checks the result is not null,
 * naming expression in the error.
 */
package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/** The app's outlined helper (R8): inflates a list row from its parent's context. */
public final class f {

    private f() {
    }

    public static View b(ViewGroup owner, int layoutId, ViewGroup parent, boolean attach, String expression) {
        View view = LayoutInflater.from(owner.getContext()).inflate(layoutId, parent, attach);
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }
}
