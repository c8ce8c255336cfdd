/*
 * Factory that builds a new URI handler on every request, giving each one the context stored here.
 */
package app.yahoo;

import android.content.Context;

import com.yahoo.ads.c0_2;
import com.yahoo.ads.d0_2;

public final class YahooHandlerFactory implements c0_2 {
    public Context context;

    public YahooHandlerFactory(Context context) {
        this.context = context;
    }

    @Override
    public d0_2 getHandler() {
        return new UriIntentHandler(context);
    }
}
