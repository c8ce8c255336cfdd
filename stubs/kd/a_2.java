// Stand-in for Glide's com.bumptech.glide.Glide under its R8 name kd.a_2: a(context) and
// b(activity) are Glide.with(..).
package kd;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class a_2 {
    private a_2() {
    }

    public static RequestManager a(Context context) {
        return Glide.with(context);
    }

    public static RequestManager b(Activity activity) {
        return Glide.with(activity);
    }
}
