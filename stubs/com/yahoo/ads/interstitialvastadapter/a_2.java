// Stand-in for the Yahoo Mobile SDK's VAST interstitial adapter (obfuscated a): loads the VAST ad
// through the VAST controller and shows its player in a full-screen dialog.
package com.yahoo.ads.interstitialvastadapter;

import android.app.Dialog;
import android.content.Context;

import com.facebook.internal.r_2;
import com.yahoo.ads.u;

import ads.player.DialogCallback;
import interstitial.InterstitialAd2;
import interstitial.InterstitialAdapter;

public final class a_2 implements InterstitialAdapter {
    /** The VAST controller's load listener. */
    public interface a {
        void a(u error);
    }

    public Context context;
    public InterstitialAd2.AdEventSource listener;
    public String vast;
    public DialogCallback controller;
    public Dialog dialog;

    @Override
    public void prepare(r_2 content) {
        this.vast = (String) content.d;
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
        controller = new DialogCallback(context);
        controller.listener = new DialogCallback.Listener() {
            @Override
            public void onAdInteracted() {
                if (listener != null) {
                    listener.onClicked();
                }
            }

            @Override
            public void onAdNavigate() {
                if (listener != null) {
                    listener.onAdLeftApplication();
                }
            }

            @Override
            public void onClosed() {
                close();
            }
        };
        DialogCallback.HANDLER.post(() -> controller.load(vast, timeoutMs, (a) loadListener::a));
    }

    @Override
    public void show() {
        if (controller == null || controller.player == null) {
            return;
        }
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(controller.player);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onClosed();
            }
        });
        dialog.show();
        controller.player.play();
        if (listener != null) {
            listener.onShown();
        }
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void release() {
        if (controller != null) {
            controller.release();
            controller = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
