// Stand-in for the Yahoo Mobile SDK's component factory: builds a native ad part from its JSON.
package com.yahoo.ads;

import android.content.Context;

import org.json.JSONObject;

public interface ComponentFactory {
    Object create(Context context, JSONObject json);
}
