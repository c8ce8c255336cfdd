// Stand-in for the Yahoo Mobile SDK's web interstitial adapter (obfuscated a): shows the HTML ad
// (here the plain placeholder) in a full-screen dialog; a click runs the ad's "open URI" action
// and closing reports back to the ad.
package com.yahoo.ads.interstitialwebadapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.yahoo.ads.YASAds;
import com.yahoo.ads.d0_2;
import com.yahoo.ads.u;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.UriEventCallback;
import interstitial.InterstitialAd2;
import interstitial.InterstitialAdapter;

public final class a_2 implements InterstitialAdapter {
    public static final String OPEN_URI = "openUri";

    public Context context;
    public InterstitialAd2.AdEventSource listener;
    public Dialog dialog;
    public boolean released;
    public String clickUrl = "https://example.com/";

    @Override
    public void initialize(Context context) {
        this.context = context;
    }

    @Override
    public void setListener(InterstitialAdapter.AdapterListener listener) {
        this.listener = (InterstitialAd2.AdEventSource) listener;
    }

    @Override
    public void j(Context context, int timeoutMs, com.yahoo.ads.b_2.a_2 loadListener) {
        this.context = context;
        new Handler(Looper.getMainLooper()).post(() -> loadListener.a(released ? new u(getClass().getName(), "Adapter released", -1) : null));
    }

    @Override
    public void show() {
        Context c = listener != null && listener.outer.contextRef.get() != null ? listener.outer.contextRef.get() : context;
        TextView ad = new TextView(c);
        ad.setText("Ad");
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setOnClickListener(v -> click());
        dialog = new Dialog(c, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onClosed();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onShown();
        }
    }

    /** A click on the ad: runs its open-URI action. */
    public void click() {
        if (listener != null) {
            listener.onClicked();
        }
        d0_2 handler = YASAds.getActionHandler(OPEN_URI);
        if (handler == null) {
            return;
        }
        try {
            JSONObject args = new JSONObject().put("uris", new JSONArray().put(new JSONObject().put("uri", clickUrl)));
            handler.a(context, (UriEventCallback) (event, parameters) -> {
                if ("adLeftApplication".equals(event) && listener != null) {
                    listener.onAdLeftApplication();
                }
            }, args);
        } catch (JSONException e) {
            YASAds.a.d("Could not build the click action", e);
        }
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void release() {
        released = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
