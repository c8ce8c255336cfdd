/*
 * Runs the app's requests against a local BackendServer that is started before and stopped after
 * each test. The rate test zeroes the rate caches' last meta times, asks for all three refreshes
 * and waits until the registry and caches are filled. It then checks the derived rates and the
 * redeem amounts. The failure test points AdApi at a closed port and counts how often a deferred
 * ApiResult is built under retryWhen.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.constraintlayout.core.state.d_2;

import app.network.callbacks.RedeemRateCache;
import app.network.callbacks.XcRateMetaFetcher;
import app.startup.ResultMapper;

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

import server.BackendServer;

import single.ApiResult;

/**
 * The app's requests against the stand-in backend: the first commit's callbacks fill the rate caches,
 * and an unreachable server's error reaches the subscriber after the retries.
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

    /**
     * One holder takes either outcome, so the result is the reply or the Throwable. The wait lasts
     * up to 15 s through TestBackend.idleUntil, and a timeout fails with "no reply".
     */
    private static Object await(Single<JsonObject> single) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        single.subscribe(result::set, result::set);
        assertTrue("no reply", TestBackend.idleUntil(() -> result.get() != null, 15000));
        return result.get();
    }

    @Test
    public void ratesReachTheRegistryAndTheRateCache() throws Exception {
        // All three last meta times start at 0 in this test, whatever an earlier test left in the
        // static fields.
        RedeemRateCache.lastXcRateMetaTime = 0;
        RedeemRateCache.lastCurrencyRateMetaTime = 0;
        RedeemRateCache.lastRedeemFeeMetaTime = 0;

        // as MainActivity.onResume has them refreshed every 10 s
        RedeemRateCache.refreshXcRateMeta();
        RedeemRateCache.refreshCurrencyRateMeta();
        RedeemRateCache.refreshRedeemFeeMeta();

        // The refreshes fill the registry and caches asynchronously, so this polls for up to 15 s
        // until there are seven currencies and 60 slots in each table.
        assertTrue(TestBackend.idleUntil(() -> CurrencyRegistry.currencyByCode.size() == 7
                && RedeemRateCache.xcRateSlots.size() == 60 && RedeemRateCache.redeemFeeRateSlots.size() == 60, 15000));
        CurrencyData krw = CurrencyRegistry.currencyByCode.get("KRW");
        // the server's value moves within the currency's fluctuation (0.8 %) around 1350.5 per USD
        assertEquals(1350.5, krw.rate, 1350.5 * 0.008);

        // a reply in a minute's last second builds the next minute's table, which the clock has not reached yet
        long now = Math.max(System.currentTimeMillis() / 1000, RedeemRateCache.lastXcRateSlotTime);
        RedeemRateCache.updateXcToCurrencyRates(now);
        RedeemRateCache.updateRedeemFeeRates(now);
        // USD maps to 1000000, so KRW maps to 1000000 divided by its rate, about 740.5, checked
        // within 1 %.
        assertEquals(1000000L, RedeemRateCache.currencyToXcRateMap.get("USD").value);
        assertEquals(1000000.0 / 1350.5, RedeemRateCache.currencyToXcRateMap.get("KRW").value, 1000000.0 / 1350.5 * 0.01);
        assertEquals(4, RedeemRateCache.redeemFeeRateMap.size());
        // a tier's fee moves within its fluctuation (20 %) around 5 % (a fraction, as the fee pages show it times 100)
        assertEquals(0.05, RedeemRateCache.redeemFeeRateMap.get("REDEEM_USD_10").value, 0.01);

        RedeemRateCache.buildRedeemAmounts("USD");
        // Four fee tiers give four redeem amounts for USD.
        assertEquals(4, RedeemRateCache.redeemAmounts.size());
        // the open tier first: from 500 USD up to the redeem maximum
        assertEquals("REDEEM_USD_INFINITE", RedeemRateCache.redeemAmounts.get(0).getRedeemCodeId());
        assertEquals(500.0, RedeemRateCache.redeemAmounts.get(0).getAmountMin(), 0.0);
    }

    @Test
    public void anUnreachableServerFailsAfterTheRetries() throws Exception {
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
        // so connections to it are refused.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // The property named by AdApi.SERVER_URL now points at the closed port.
        System.setProperty(AdApi.SERVER_URL, "http://127.0.0.1:" + closed + "/");
        int[] attempts = {0};

        // defer builds a new ApiResult on every subscription, so each retry runs the request again
        // and increments the count; the array lets the lambda change it.
        Object error = await(Single.<JsonObject>defer(() -> {
            attempts[0]++;
            return new ApiResult<>(d_2.x);
        }).retryWhen(new ResultMapper(XcRateMetaFetcher.INSTANCE, 7)));

        assertTrue(error instanceof java.io.IOException);
        // The count is the first try plus MAX_RETRIES retries.
        assertEquals(1 + AdApi.MAX_RETRIES, attempts[0]);
    }
}
