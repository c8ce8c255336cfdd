// Stand-in for the Yahoo Mobile SDK's NativeImageComponent (renamed into mivirix): an image part of a native ad, built by its
// Factory from the ad's JSON.
package mivirix;

import android.content.Context;

import com.yahoo.ads.ComponentFactory;

import org.json.JSONObject;

public final class NativeImageComponent {
    public String id;
    public String url;

    public static final class Factory implements ComponentFactory {
        @Override
        public Object create(Context context, JSONObject json) {
            NativeImageComponent c = new NativeImageComponent();
            c.id = json.optString("id", null);
            c.url = json.optString("url", null);
            return c;
        }
    }
}
