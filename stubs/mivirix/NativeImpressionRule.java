// Stand-in for the Yahoo Mobile SDK's NativeImpressionRule (renamed into mivirix): the impression rule of a native ad (percent of the ad on screen for a time), built by its
// Factory from the ad's JSON.
package mivirix;

import android.content.Context;

import com.yahoo.ads.ComponentFactory;

import org.json.JSONObject;

public final class NativeImpressionRule {
    public String id;
    public int percentage = 50;
    public int durationMs = 1000;

    public static final class Factory implements ComponentFactory {
        @Override
        public Object create(Context context, JSONObject json) {
            NativeImpressionRule c = new NativeImpressionRule();
            c.id = json.optString("id", null);
            c.percentage = json.optInt("percentage", 50);
            c.durationMs = json.optInt("duration", 1000);
            return c;
        }
    }
}
