// Stand-in for the Yahoo Mobile SDK's native ad controller (renamed into mivirix.NativeAd): the
// parts of one native ad, built by the factories registered for their content types.
package mivirix;

import android.content.Context;

import com.yahoo.ads.ComponentFactory;
import com.yahoo.ads.k_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NativeAd {
    public final Map<String, Object> components = new LinkedHashMap<>();

    public static final class Factory implements ComponentFactory {
        @Override
        public Object create(Context context, JSONObject json) {
            NativeAd ad = new NativeAd();
            JSONArray parts = json.optJSONArray("components");
            for (int i = 0; parts != null && i < parts.length(); i++) {
                JSONObject part = parts.optJSONObject(i);
                Object factory = k_2.get(part.optString("contentType"));
                if (factory instanceof ComponentFactory) {
                    ad.components.put(part.optString("id"), ((ComponentFactory) factory).create(context, part));
                }
            }
            return ad;
        }
    }
}
