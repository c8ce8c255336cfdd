/*
 * c reads the text of resId through context and fails if it is null, with expression named in the
 * error. It then resolves resolveId through the given StringResolver, using that text as the
 * fallback. g concatenates, so a null second part appears as "null".
 */
package android.support.v4.media;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import text.StringResolver;

/** The app's outlined helpers (R8): a resolved string resource, a two-part join. */
public final class b_2 {

    private b_2() {
    }

    /** The string resource, resolved through StringResolver with the bundled text as fallback. */
    public static String c(Context context, int resId, String expression, StringResolver resolver, Context resolveContext, int resolveId) {
        String fallback = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(fallback, expression);
        return resolver.resolve(resolveContext, resolveId, fallback);
    }

    public static String g(String first, Object second) {
        return first + second;
    }
}
