/*
 * Starts the launcher against a fresh local backend and checks a string resolved through
 * StringResolver. It changes from the app's bundled text to the text of the language fetched from
 * the server, while a key with no server text keeps the bundled one. The backend must be started
 * in setUp before the activity is built, so the server address is already set when the launcher
 * asks.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cache.LanguageCache;

import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.intro.ui.IntroActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import text.StringResolver;

/** The app's start fetches the language list, then the language it has none of, and shows its texts. */
@RunWith(RobolectricTestRunner.class)
public class LanguageUpdateTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void startFetchesTheMissingLanguageAndItsTextsWin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Before the launcher runs, the resolver returns the app's own resource text.
        assertEquals("Earn XCash every day", StringResolver.resolve(context, R.string.welcome_title, ""));

        // the launcher starts
        Robolectric.buildActivity(IntroActivity.class).setup();

        // The cached language code turning to en marks the end of the language fetch; the two
        // checks after it rely on this wait.
        assertTrue(TestBackend.idleUntil(() -> "en".equals(LanguageCache.getLangCode()), 10000));
        assertEquals("Earn XCash every day with Z7", StringResolver.resolve(context, R.string.welcome_title, ""));
        // a key the language has no text for keeps the app's own
        assertEquals("Sign in", StringResolver.resolve(context, R.string.email_sign_in, ""));
    }
}
