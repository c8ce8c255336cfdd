/*
 * Subclass of f0_2 built with a fixed identifier and display name; its a() override does nothing,
 * and b() always returns true.
 */
package ads.recommends;

import android.content.Context;

import com.yahoo.ads.f0_2;

public final class RecommendsControlModule extends f0_2 {

    public RecommendsControlModule(Context context) {
        super(context, "com.yahoo.ads.recommendscontrol", "Recommends Control");
    }

    @Override
    public final void a() {
    }

    @Override
    public final boolean b() {
        return true;
    }
}
