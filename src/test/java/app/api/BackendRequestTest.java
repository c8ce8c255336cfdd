package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.constraintlayout.core.state.a_2;
import androidx.constraintlayout.core.state.d_2;

import app.network.HttpErrorMapper;
import app.session.SessionController;
import app.settings.AppPreferences;
import app.state.DataChangeType;
import app.network.callbacks.RedeemRateCache;
import app.network.callbacks.XcRateMetaFetcher;
import app.signup.SignInManager;
import app.startup.ResultMapper;

import auth.SignupType;

import geo.country.AuthConfirmState;

import com.google.gson.JsonObject;
import com.ixsalor.z7.TestBackend;
import com.sv.framework.currency.model.CurrencyData;

import currency.registry.CurrencyRegistry;

import io.reactivex.rxjava3.core.Single;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendProbe;
import server.BackendServer;

import single.ApiResult;

/**
 * The app's requests against the stand-in backend: the request sources send what the server reads,
 * the first commit's callbacks fill the caches, and errors reach the subscriber.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendRequestTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static Object await(Single<JsonObject> single) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        single.subscribe(result::set, result::set);
        assertTrue("no reply", TestBackend.idleUntil(() -> result.get() != null, 15000));
        return result.get();
    }

    @Test
    public void userInfoReachesTheSession() throws Exception {
        AppPreferences.INSTANCE.setAccessToken("demo-access-token");

        SessionController.startSession();

        assertTrue(TestBackend.idleUntil(() -> "U0001001".equals(SessionController.userData.userCode), 15000));
        // the seeded 25,000,000 XCash plus what the last lotto draw paid
        assertEquals(BackendProbe.xcAmountOf(server, "demo@example.com"), SessionController.pointData.remainPoint);
        assertEquals(3, SessionController.pendingItems.size());
        assertEquals(DataChangeType.Changed, SessionController.accountState.getValue());
        assertEquals(AuthConfirmState.True, SessionController.typeState.getValue());
        // the settings of the reply are stored
        assertEquals(1000, AppPreferences.INSTANCE.getRedeemDolorMax());
    }

    @Test
    public void ratesReachTheRegistryAndTheRateCache() throws Exception {
        RedeemRateCache.lastXcRateMetaTime = 0;
        RedeemRateCache.lastCurrencyRateMetaTime = 0;
        RedeemRateCache.lastRedeemFeeMetaTime = 0;

        // as MainActivity.onResume has them refreshed every 10 s
        RedeemRateCache.refreshCurrencyRateMeta();
        RedeemRateCache.refreshRedeemFeeMeta();
        RedeemRateCache.refreshXcRateMeta();

        assertTrue(TestBackend.idleUntil(() -> CurrencyRegistry.currencyByCode.size() == 7
                && RedeemRateCache.xcRateSlots.size() == 60 && RedeemRateCache.redeemFeeRateSlots.size() == 60, 15000));
        CurrencyData krw = CurrencyRegistry.currencyByCode.get("KRW");
        // the server's value moves within the currency's fluctuation (0.8 %) around 1350.5 per USD
        assertEquals(1350.5, krw.rate, 1350.5 * 0.008);

        long now = System.currentTimeMillis() / 1000;
        RedeemRateCache.updateXcToCurrencyRates(now);
        RedeemRateCache.updateRedeemFeeRates(now);
        assertEquals(1000000L, RedeemRateCache.currencyToXcRateMap.get("USD").value);
        assertEquals(1000000.0 / 1350.5, RedeemRateCache.currencyToXcRateMap.get("KRW").value, 1000000.0 / 1350.5 * 0.01);
        assertEquals(4, RedeemRateCache.redeemFeeRateMap.size());
        // a tier's fee moves within its fluctuation (20 %) around 5 % (a fraction, as the fee pages show it times 100)
        assertEquals(0.05, RedeemRateCache.redeemFeeRateMap.get("REDEEM_USD_10").value, 0.01);

        RedeemRateCache.buildRedeemAmounts("USD");
        assertEquals(4, RedeemRateCache.redeemAmounts.size());
        // the open tier first: from 500 USD up to the redeem maximum
        assertEquals("REDEEM_USD_INFINITE", RedeemRateCache.redeemAmounts.get(0).getRedeemCodeId());
        assertEquals(500.0, RedeemRateCache.redeemAmounts.get(0).getAmountMin(), 0.0);
    }

    @Test
    public void signInSendsTheFormSignInManagerBuilt() throws Exception {
        SignInManager.INSTANCE.prepareEmailSignInParams("demo@example.com", "demo1234", SignupType.Email);

        JsonObject reply = (JsonObject) await(new ApiResult<>(a_2.q));

        assertEquals("U0001001", reply.get("user_code").getAsString());
        assertFalse(reply.get("access_token").getAsString().isEmpty());
    }

    @Test
    public void aRefusalCarriesTheServersMessageShownWhenAsked() throws Exception {
        SignInManager.INSTANCE.prepareEmailSignInParams("demo@example.com", "wrong-pass", SignupType.Email);
        Object error = await(new ApiResult<>(a_2.q));
        assertTrue(error instanceof Throwable);
        assertEquals("The e-mail or password is wrong.", ((Throwable) error).getMessage());

        HttpErrorMapper.handle(RuntimeEnvironment.getApplication(), (Throwable) error, false);
        assertNull(ShadowToast.getLatestToast());
        HttpErrorMapper.handle(RuntimeEnvironment.getApplication(), (Throwable) error, true);
        assertEquals("The e-mail or password is wrong.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreachableServerFailsAfterTheRetries() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty(AdApi.SERVER_URL, "http://127.0.0.1:" + closed + "/");
        int[] attempts = {0};

        Object error = await(Single.<JsonObject>defer(() -> {
            attempts[0]++;
            return new ApiResult<>(d_2.x);
        }).retryWhen(new ResultMapper(XcRateMetaFetcher.INSTANCE, 7)));

        assertTrue(error instanceof java.io.IOException);
        assertEquals(1 + AdApi.MAX_RETRIES, attempts[0]);
    }
}
