/*
 * Both a overloads return App's application context and fail, naming expression, if it is null;
 * the companion form gets the instance from App.Companion.getInstance() and hands it to the App
 * form.
 */
package android.support.v4.media.session;

import android.content.Context;

import com.ixsalor.z7.App;

import kotlin.jvm.internal.Intrinsics;

/** The app's outlined helper (R8): the application context of App. */
public final class a_2 {

    private a_2() {
    }

    public static Context a(App.Companion companion, String expression) {
        return a(companion.getInstance(), expression);
    }

    public static Context a(App app, String expression) {
        Context context = app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, expression);
        return context;
    }
}
