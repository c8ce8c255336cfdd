// Stand-in for the Yahoo Mobile SDK's ActionHandler (obfuscated d0): runs an ad's action with its
// JSON arguments; a_2 is told the action's events, b_2 is the result handed back.
package com.yahoo.ads;

import android.content.Context;

import org.json.JSONObject;

public interface d0_2 {
    interface a_2 {
    }

    interface b_2 {
    }

    void a(Context context, a_2 callback, JSONObject arguments);

    void release();

    void b(b_2 result);
}
