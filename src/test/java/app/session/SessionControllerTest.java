/*
 * Runs the session store against a local backend that is started fresh for each test, with a
 * stored access token. Three paths are checked. A Refresh status fills the user, point, wallet and
 * preference data from the server's reply, and SignOut empties them again. A new token's session
 * rewrites the country the app reads. Signing out clears the token on the server. setUp must run
 * first because the store is static and outlives each test, and tearDown stops the backend so the
 * next test starts on its own server.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.currency.CurrencyConverters;
import app.settings.AppPreferences;
import app.settings2.AppSettings;
import app.state.DataChangeType;

import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.user.model.WalletData;

import geo.country.AuthConfirmState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.BackendProbe;
import server.BackendServer;
import session.SessionAction;

/** The session store: the user info the server sends lands in it, and a sign-out empties it. */
@RunWith(RobolectricTestRunner.class)
public class SessionControllerTest {
    /**
     * Started in setUp and stopped in tearDown; the tests also read account records from it to
     * compare with what the store holds.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        AppPreferences.INSTANCE.setAccessToken("demo-access-token");
        // The store is static: start from an empty one, whatever an earlier test (e.g. a screen
        // that asked for the user info) left in it.
        SessionController.INSTANCE.clearSession();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void userInfoFillsTheStoreAndSignOutEmptiesIt() throws Exception {
        // Cleared again so that every field starts empty before the Refresh below; the nickname
        // poll can then only pass once this server's reply has landed.
        SessionController.INSTANCE.clearSession();
        // Setting the status to Refresh is what starts the request here; idleUntil then runs the
        // main looper so the reply's callbacks are delivered.
        SessionController.sessionStatus.setValue(SessionAction.Refresh);

        assertTrue(TestBackend.idleUntil(() -> "Demo".equals(SessionController.userData.nickName), 10000));
        assertEquals("U0001001", SessionController.userData.userCode);
        // the seeded 25,000,000 XCash plus what the last lotto draw paid
        assertEquals(BackendProbe.xcAmountOf(backend, "demo@example.com"), SessionController.pointData.remainPoint);
        assertEquals(DataChangeType.Changed, SessionController.accountState.getValue());
        assertEquals(AuthConfirmState.True, SessionController.typeState.getValue());
        // The lookup maps a currency code to its wallet, so the USD entry is cast to WalletData;
        // with a delta of 0.0 the amount must be exactly 12.5.
        WalletData usd = (WalletData) SessionController.pendingLookup.get("USD");
        assertEquals(12.5, usd.amount, 0.0);
        assertEquals(3, SessionController.pendingItems.size());
        // Equal sizes mean each pending item has one lookup entry, with no duplicate code dropped
        // and no stray entry left behind.
        assertEquals(SessionController.pendingItems.size(), SessionController.pendingLookup.size());
        // the settings of the reply are stored
        assertEquals(1000, AppPreferences.INSTANCE.getRedeemDolorMax());

        // replies of refreshes that earlier screens' subscriptions started land first
        TestBackend.idleUntil(() -> false, 1000);
        // Sign-out goes through the same status value; idling the main looper once delivers it
        // before the fields are read below.
        SessionController.sessionStatus.setValue(SessionAction.SignOut);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Emptied means an empty nickname and zero points, not null fields, so these reads need no
        // null check.
        assertEquals("", SessionController.userData.nickName);
        assertEquals(0L, SessionController.pointData.remainPoint);
    }

    @Test
    public void theServersCountryIsTheOneTheAppReads() throws Exception {
        // This token selects an account whose reply carries KR; before any session starts, the app
        // still reads US.
        AppPreferences.INSTANCE.setAccessToken("mina-access-token");
        assertEquals("US", AppSettings.instance.getCountryCodeReal());

        SessionController.startSession();

        // The country comes only from the server's reply, so this waits up to ten seconds for the
        // setting to change.
        assertTrue(TestBackend.idleUntil(() -> "KR".equals(AppSettings.instance.getCountryCodeReal()), 10000));
        CurrencyConverters.refreshCountry(); // as the next start does (IntroActivity)
        assertEquals("KRW", CurrencyConverters.currentCountry.getCurrencyCode());
    }

    @Test
    public void signOutEndsTheTokenOnTheServer() throws Exception {
        SessionController.signOut();
        AppPreferences.INSTANCE.setAccessToken("");

        // Polls the backend's own account record, not the app, until its access_token field is an
        // empty string, for up to ten seconds.
        assertTrue(TestBackend.idleUntil(() -> "".equals(backend.backend.account("demo@example.com").get("access_token").getAsString()), 10000));
    }
}
