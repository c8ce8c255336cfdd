package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.constraintlayout.core.state.a_2;
import androidx.constraintlayout.core.state.d_2;

import app.network.HttpErrorMapper;
import app.network.callbacks.XcRateMetaFetcher;
import app.signup.SignInManager;
import app.startup.ResultMapper;

import auth.SignupType;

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
    public void currencyListFillsTheRegistry() throws Exception {
        // as RedeemRateCache.refreshXcRateMeta sends it, with its retry function
        Object reply = await(new ApiResult<>(d_2.x).retryWhen(new ResultMapper(XcRateMetaFetcher.INSTANCE, 7)));

        assertTrue(reply instanceof JsonObject);
        assertEquals(7, CurrencyRegistry.currencyByCode.size());
        assertEquals(7, CurrencyRegistry.currencyList.size());
        CurrencyData krw = CurrencyRegistry.currencyByCode.get("KRW");
        // the server's value moves within the currency's fluctuation (0.8 %) around 1350.5
        assertEquals(1350.5, krw.rate, 1350.5 * 0.008);
        assertEquals(1.0, CurrencyRegistry.currencyByCode.get("USD").rate, 0.0);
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
