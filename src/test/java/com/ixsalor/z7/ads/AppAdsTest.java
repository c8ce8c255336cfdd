/*
 * Exercises the app's ad layer under Robolectric against a local backend: house-ad requests for
 * home rows, the ad and house-ad records stored from the server's replies, the layout picked for a
 * native slot, loading a native ad into a slot, and the interstitial's load, show and destroy.
 * Most of this state sits in static fields of NativeAdCache, which outlive a test instance, so
 * each test starts from onDestroy. The teardown waits for the cache's composite disposable to
 * empty before clearing it again and stopping the server. Asynchronous results are awaited with
 * TestBackend.idleUntil, given a condition and a limit in milliseconds; its boolean result is
 * asserted, so a condition that never holds fails the test.
 */
package com.ixsalor.z7.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.ads.model.HomeAdData;
import com.ixsalor.z7.business.ads.model.HomeAdPositionData;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.reactivestreams.Publisher;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import ad.events.ViewStateListener;
import ad.house.AdTpCdSubscriber;
import ad.house.HomeAdItemsHandler;
import ad.house.HouseAdParseAction;
import ad.house.NativeAdCache;
import ad.house.PendingRequestClearer;
import ad.house.RetryFlowableTransformer;
import ad.model.AdHouseType;
import ads.AdEnum;
import adunits.AdLayout;
import adunits.AdLoadHandle;
import adunits.AdPlacement;
import app.ads.NativeAdListener;
import app.api.AdApi;
import app.base.BaseActivity;
import app.rx.RequestBinder;
import app.settings.AppPreferences;
import currency.model.AdConfigRecord;
import currency.model.AdRecord;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.realm.Realm;
import kotlin.jvm.internal.Ref;
import server.BackendServer;

/** The app's own ads: house ads of the home rows, stored ad lists, native slots and interstitials. */
@RunWith(RobolectricTestRunner.class)
public class AppAdsTest {
    /**
     * A new backend is started for each test and stopped in tearDown, so no test sees another
     * test's server.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // The cache's lists, loaders and requests are static, so they are cleared before each test
        // as well as after it.
        NativeAdCache.onDestroy();
    }

    @After
    public void tearDown() throws Exception {
        // No reply of this test is left to arrive in the next one.
        TestBackend.idleUntil(() -> NativeAdCache.compositeDisposable.size() == 0, 5000);
        // This runs even when the wait above timed out, because the result of idleUntil is not
        // asserted here.
        NativeAdCache.onDestroy();
        // The server stops only after the cache is cleared, so no request still in flight is left
        // talking to it.
        server.stop();
    }

    /** A home row's house ads, fetched as HomeFragment.startTimersCal fetches them. */
    private static Disposable requestRow(HomeAdPositionData position) {
        // The request's Disposable is needed by its own handlers. It is put in a Ref holder that
        // both the clearer and the items handler read, because the value does not exist until bind
        // returns.
        Ref.ObjectRef<Disposable> pending = new Ref.ObjectRef<>();
        // Single.create passes the emitter to AdTpCdSubscriber, built with the code id of the
        // row's position type. The request therefore starts only when the Single is subscribed.
        Single<JsonObject> api = Single.create(new AdTpCdSubscriber(position.getPositionType().getCodeId()));
        // Failures pass through RetryFlowableTransformer.instance before the request gives up.
        // This is why the tests allow row requests 10 seconds rather than 5.
        Disposable request = RequestBinder.bind(api.retryWhen(f -> (Publisher<?>) RetryFlowableTransformer.instance.invoke(f)),
                new PendingRequestClearer(pending), new HomeAdItemsHandler(pending, position));
        // The holder is filled after bind returns. A handler that ran synchronously inside bind
        // would still find it null.
        pending.element = request;
        return request;
    }

    @Test
    public void aRowTheServerDoesNotKnowEndsItsRequestAndKeepsItsList() throws Exception {
        // A HomeAdPositionData built with no arguments is the row the server does not know.
        HomeAdPositionData unknown = new HomeAdPositionData();
        // One entry is placed in homeAdsFirst first, so the size check below can tell that the
        // reply left the list alone instead of clearing it.
        NativeAdCache.homeAdsFirst.add(new HomeAdData(null, null, null, null, 15, null));
        Disposable request = requestRow(unknown);
        // The request counts as ended once its Disposable reports disposed.
        assertTrue(TestBackend.idleUntil(request::isDisposed, 10000));
        assertEquals(1, NativeAdCache.homeAdsFirst.size());
    }

    @Test
    public void theAdRequestsEndWhenTheServerCannotBeReached() throws Exception {
        // nothing listens at the server's address any more
        try (ServerSocket closed = new ServerSocket(0)) {
            // Binding port 0 lets the system choose a free port. Closing the socket at the end of
            // the try leaves that port with no listener, so the URL under AdApi.SERVER_URL points
            // at a refused connection.
            System.setProperty(AdApi.SERVER_URL, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        NativeAdCache.requestAds();
        // A failed connection must still null both loaders and dispose pendingRequest, just as a
        // completed reply does in the next test.
        assertTrue(TestBackend.idleUntil(() -> NativeAdCache.adLoaderA == null && NativeAdCache.adLoaderB == null
                && NativeAdCache.pendingRequest.isDisposed(), 5000));
        // a home row's request ends once its retries are spent
        Disposable request = requestRow(new HomeAdPositionData());
        assertTrue(TestBackend.idleUntil(request::isDisposed, 10000));
    }

    @Test
    public void houseAdsAndAdListsAreStoredFromTheServersReplies() throws Exception {
        NativeAdCache.requestAds();
        // The records are read only after adLoaderA is cleared and the pending request is
        // disposed, by which time the replies have been stored.
        assertTrue(TestBackend.idleUntil(() -> NativeAdCache.adLoaderA == null && NativeAdCache.pendingRequest.isDisposed(), 5000));
        // Realm instances are tied to a thread and reference counted. Each read opens its own
        // instance, and try-with-resources closes it.
        try (Realm realm = Realm.getDefaultInstance()) {
            List<AdConfigRecord> house = realm.where(AdConfigRecord.class).findAll();
            // Two house configs and five ad records are what the backend's replies hold. The
            // counts fail if a reply is stored twice or a record is dropped.
            assertEquals(2, house.size());
            // The rect house ad is looked up by adTypeCode, compared with the code id of
            // AdHouseType.Rect.
            AdConfigRecord rect = realm.where(AdConfigRecord.class).equalTo("adTypeCode", AdHouseType.Rect.getCodeId()).findFirst();
            assertEquals("https://example.com/house/rect1", rect.B());
            assertEquals("Play the XCash lotto", rect.f0());
            assertEquals(AdEnum.House.getNo(), rect.k());
            List<AdRecord> ads = realm.where(AdRecord.class).findAll();
            assertEquals(5, ads.size());
            AdRecord top = realm.where(AdRecord.class).equalTo("adId", 1L).findFirst();
            // Ad id 1 must map to the Smaato entry of AdEnum through getAdEnum.
            assertSame(AdEnum.Smaato, top.getAdEnum());
            assertEquals(10, top.c());
            assertEquals(3, top.J());
            assertEquals(1, realm.where(AdRecord.class).equalTo("adId", 2L).findFirst().J());
        }

        // A reply without house ads leaves the stored ones.
        HouseAdParseAction.INSTANCE.invoke(new JsonObject());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(2, realm.where(AdConfigRecord.class).findAll().size());
        }
    }

    @Test
    public void aSlotsLayoutComesFromItsStoredSwitchAndStyle() {
        AppPreferences preferences = AppPreferences.INSTANCE;
        preferences.setIsOpenNativeAdHome(true);
        preferences.setAdNativeAdStyleHome("STYLE_8");
        // With the home switch on, the stored style name STYLE_8 selects AdLayout.Style8.
        assertSame(AdLayout.Style8, NativeAdCache.getAdPlacement(AdPlacement.Home));
        preferences.setAdNativeAdStyleHome("STYLE_99");
        // A style name with no matching layout falls back to AdLayout.Dummy instead of failing.
        assertSame(AdLayout.Dummy, NativeAdCache.getAdPlacement(AdPlacement.Home));
        preferences.setAdNativeAdStyleHome("STYLE_4");
        preferences.setIsOpenNativeAdHome(false);
        // STYLE_4 is a valid name, yet Dummy comes back once the switch is off. The switch is
        // therefore checked as well as the style.
        assertSame(AdLayout.Dummy, NativeAdCache.getAdPlacement(AdPlacement.Home));
    }

    /** A screen with one ad slot showing the placeholder of the slot's layout. */
    private static LinearLayout screenWithSlot(BaseActivity activity, AdLayout layout) {
        LinearLayout slot = new LinearLayout(activity);
        // The slot becomes the content view before inflating, so the placeholder is inflated into
        // a parent that is already attached.
        activity.setContentView(slot);
        // With attachToRoot true, the placeholder becomes a child of the slot, where the tests
        // find it by R.id.native_ad_shimmer.
        LayoutInflater.from(activity).inflate(layout.getLayoutIdShimmer(), slot, true);
        return slot;
    }

    /** Shows its ad once loaded, as the screens' listeners do. */
    private static final class ShowingListener implements NativeAdListener {
        /**
         * Events are kept in call order, so tests compare the whole sequence with List.of.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdLoaded(AdLoadHandle handle) {
            events.add("loaded");
            // show is called inside onAdLoaded. By the time the event list is non-empty, the ad
            // has been put in place.
            handle.show();
        }

        @Override
        public void onAdFailed(AdLoadHandle handle) {
            events.add("failed");
        }
    }

    @Test
    public void aSlotShowsItsNativeAdInPlaceOfThePlaceholder() throws Exception {
        // setIsOpenNativeAdMph sets the switch read for the NativeMyParticipationHistory
        // placement.
        AppPreferences.INSTANCE.setIsOpenNativeAdMph(true);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The placeholder comes from the layout that getAdPlacement picks for the same placement
        // that is loaded below.
        LinearLayout slot = screenWithSlot(activity, NativeAdCache.getAdPlacement(AdPlacement.NativeMyParticipationHistory));
        assertNotNull(slot.findViewById(R.id.native_ad_shimmer));

        ShowingListener listener = new ShowingListener();
        NativeAdCache.loadNativeAd(listener, AdPlacement.NativeMyParticipationHistory);
        assertTrue(TestBackend.idleUntil(() -> !listener.events.isEmpty(), 5000));
        assertEquals(List.of("loaded"), listener.events);
        // The ad view is added after the placeholder, so the slot's last child is the BannerView.
        // The placeholder stays in the tree but is hidden.
        assertTrue(slot.getChildAt(slot.getChildCount() - 1) instanceof BannerView);
        assertEquals(View.GONE, slot.findViewById(R.id.native_ad_shimmer).getVisibility());
        // The container is checked too, since a hidden slot would show nothing even with the ad
        // inside it.
        assertEquals(View.VISIBLE, slot.getVisibility());
    }

    @Test
    public void aSlotThatIsOffGetsNoAd() {
        AppPreferences.INSTANCE.setIsOpenNativeAdMph(false);
        ShowingListener listener = new ShowingListener();
        NativeAdCache.loadNativeAd(listener, AdPlacement.NativeMyParticipationHistory);
        // No wait is needed. With the switch off, failed is reported before loadNativeAd returns,
        // without a backend call.
        assertEquals(List.of("failed"), listener.events);
    }

    /** Records the interstitial's events by their meaning. */
    private static final class InterstitialEvents implements ViewStateListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdShown(AdEnum source) {
            // Each label carries its AdEnum, so a network's event can be told apart from one
            // reported for Dummy.
            events.add("shown " + source);
        }

        @Override
        public void onAdLoaded(AdEnum source) {
            events.add("loaded " + source);
        }

        @Override
        public void onAdClicked(AdEnum source) {
            events.add("clicked " + source);
        }

        @Override
        public void onAdDismissed(AdEnum source) {
            events.add("closed " + source);
        }
    }

    @Test
    public void anInterstitialIsLoadedAheadShownAndDestroyedWithTheScreen() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        InterstitialEvents listener = new InterstitialEvents();
        NativeAdCache.instance.loadInterstitial(activity, listener);
        assertTrue(TestBackend.idleUntil(() -> !listener.events.isEmpty(), 5000));
        // The first load reports exactly once, naming the network that supplied the interstitial.
        assertEquals(List.of("loaded Smaato"), listener.events);
        assertTrue(NativeAdCache.hasInterstitial());

        // A second screen asking gets the loaded one at once.
        InterstitialEvents second = new InterstitialEvents();
        NativeAdCache.instance.loadInterstitial(activity, second);
        // This is asserted with no wait: while an interstitial is already loaded, a second
        // listener hears loaded before loadInterstitial returns.
        assertEquals(List.of("loaded Smaato"), second.events);

        NativeAdCache.showInterstitial(second);
        // Showing appears as a start of the SDK's InterstitialAdActivity, which the activity's
        // shadow records rather than runs.
        Intent shown = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(InterstitialAdActivity.class.getName(), shown.getComponent().getClassName());
        NativeAdCache.destroyInterstitial();
        // destroyInterstitial drops the loaded ad, so hasInterstitial turns false and the next
        // show finds nothing.
        assertFalse(NativeAdCache.hasInterstitial());

        // With none loaded, showing reports a close so the screen goes on.
        NativeAdCache.showInterstitial(second);
        // With nothing to show, the close is reported with Dummy as its source.
        assertEquals("closed Dummy", second.events.get(second.events.size() - 1));
    }
}
