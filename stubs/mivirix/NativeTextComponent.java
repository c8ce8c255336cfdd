// Stand-in for the Yahoo Mobile SDK's NativeTextComponent (renamed into mivirix): a text part of a native ad, built by its
// Factory from the ad's JSON.
package mivirix;

import android.content.Context;

import com.yahoo.ads.ComponentFactory;

import org.json.JSONObject;

public final class NativeTextComponent {
    public String id;
    public String text;

    public static final class Factory implements ComponentFactory {
        @Override
        public Object create(Context context, JSONObject json) {
            NativeTextComponent c = new NativeTextComponent();
            c.id = json.optString("id", null);
            c.text = json.optString("value", null);
            return c;
        }
    }
}
