// Stand-in for the Yahoo Mobile SDK's web interstitial adapter (obfuscated a): shows the HTML ad
// (here the plain placeholder) in a full-screen dialog; a click runs the "open URI" action on the
// link of the ad's markup and closing reports back to the ad.
package com.yahoo.ads.interstitialwebadapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.internal.r_2;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.d0_2;
import com.yahoo.ads.u;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callback.UriEventCallback;
import interstitial.InterstitialAd2;
import interstitial.InterstitialAdapter;

public final class a_2 implements InterstitialAdapter {
    public static final String OPEN_URI = "openUri";
    static final Pattern LINK = Pattern.compile("<a\\s[^>]*href=\"([^\"]+)\"", Pattern.CASE_INSENSITIVE);

    public Context context;
    public InterstitialAd2.AdEventSource listener;
    public Dialog dialog;
    public boolean released;
    /** The link of the ad's markup; null when it has none. */
    public String clickUrl;

    @Override
    public void prepare(r_2 content) {
        Matcher link = LINK.matcher(String.valueOf(content.d));
        clickUrl = link.find() ? link.group(1) : null;
    }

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
        // The timeout is ignored and success is reported at once unless released; the SDK's
        // adapter loads the markup within that timeout.
        new Handler(Looper.getMainLooper()).post(() -> loadListener.a(released ? new u(getClass().getName(), "Adapter released", -1) : null));
    }

    @Override
    public void show() {
        Context c = listener != null && listener.outer.contextRef.get() != null ? listener.outer.contextRef.get() : context;
        // The markup is never rendered here: a gray label stands in for it, where the SDK's
        // adapter shows the HTML in a web view.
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

    /** A click on the ad: runs the open-URI action on its link. */
    public void click() {
        if (listener != null) {
            listener.onClicked();
        }
        d0_2 handler = YASAds.getActionHandler(OPEN_URI);
        if (handler == null || clickUrl == null) {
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
