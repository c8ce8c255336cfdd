/*
 * Initializes the Smaato and Yahoo ad SDKs when the app starts. start is called once with the
 * Application before any ad is requested. Yahoo is initialized before its three plugins and the
 * open-URI action handler are registered with it.
 */
package com.ixsalor.z7;

import android.app.Application;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.log.LogLevel;
import com.yahoo.ads.YASAds;

import ads.recommends.RecommendsControlModule;
import app.api.AdApi;
import app.yahoo.YahooHandlerFactory;
import interstitial.InterstitialPlugin;
import mivirix.MiviRix;

/**
 * Starts the bundled ad SDKs with the app: Smaato with its core bindings, Yahoo with the plugins
 * of the app's tree and its URI action handler.
 */
public final class AdSdks {
    public static final String PUBLISHER_ID = "z7";
    public static final String SITE_ID = "z7";

    private AdSdks() {
    }

    public static void start(Application app) {
        // Smaato is started to log at warning level, with AdApi's base URL as the last argument.
        SmaatoSdk.init(app, PUBLISHER_ID, LogLevel.WARNING, true, AdApi.baseUrl());
        YASAds.initialize(app, SITE_ID);
        YASAds.registerPlugin(new InterstitialPlugin(app));
        YASAds.registerPlugin(new MiviRix(app));
        YASAds.registerPlugin(new RecommendsControlModule(app));
        YASAds.registerActionHandlerFactory(com.yahoo.ads.interstitialwebadapter.a_2.OPEN_URI, new YahooHandlerFactory(app));
    }
}
