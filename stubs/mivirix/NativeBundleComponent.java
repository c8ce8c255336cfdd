// Stand-in for the Yahoo Mobile SDK's NativeBundleComponent (renamed into mivirix): a container of native ad parts, built by its
// Factory from the ad's JSON.
package mivirix;

import android.content.Context;

import com.yahoo.ads.ComponentFactory;

import org.json.JSONObject;

public final class NativeBundleComponent {
    public String id;
    public final java.util.List<org.json.JSONObject> children = new java.util.ArrayList<>();

    public static final class Factory implements ComponentFactory {
        @Override
        public Object create(Context context, JSONObject json) {
            NativeBundleComponent c = new NativeBundleComponent();
            c.id = json.optString("id", null);
            org.json.JSONArray a = json.optJSONArray("components");
            for (int i = 0; a != null && i < a.length(); i++) {
                c.children.add(a.optJSONObject(i));
            }
            return c;
        }
    }
}
