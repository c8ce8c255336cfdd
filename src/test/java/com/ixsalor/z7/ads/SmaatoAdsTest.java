package com.ixsalor.z7.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Smaato ads asked for by an app screen: their events reach the app's listeners. */
@RunWith(RobolectricTestRunner.class)
public class SmaatoAdsTest {

    @Test
    public void interstitialOpensReportsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        List<InterstitialAd> loaded = new ArrayList<>();
        EventListener listener = new EventListener() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loaded.add(ad);
                events.add("loaded");
            }

            @Override
            public void onAdFailedToLoad(InterstitialRequestError error) {
                events.add("failed " + error.adSpaceId);
            }

            @Override
            public void onAdError(InterstitialAd ad, InterstitialError error) {
                events.add("error " + error);
            }

            @Override
            public void onAdOpened(InterstitialAd ad) {
                events.add("opened");
            }

            @Override
            public void onAdClosed(InterstitialAd ad) {
                events.add("closed");
            }

            @Override
            public void onAdClicked(InterstitialAd ad) {
                events.add("clicked");
            }

            @Override
            public void onAdImpression(InterstitialAd ad) {
                events.add("impression");
            }

            @Override
            public void onAdTTLExpired(InterstitialAd ad) {
                events.add("expired");
            }
        };

        InterstitialAd.loadAd("", listener);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed "), events);
        InterstitialAd.loadAd("exchange-done", listener);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed ", "loaded"), events);

        InterstitialAd ad = loaded.get(0);
        ad.showAd(activity);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        InterstitialAdActivity screen = Robolectric.buildActivity(InterstitialAdActivity.class, shown).setup().get();
        // its orientation was not fixed, so the ad screen keeps the one it opened in
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, screen.getRequestedOrientation());
        screen.closeButton.performClick();
        assertTrue(screen.isFinishing());
        // a shown ad cannot be shown again
        ad.showAd(activity);
        assertEquals(List.of("failed ", "loaded", "opened", "impression", "closed", "error CREATIVE_RESOURCE_EXPIRED"), events);
    }
}
