package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import app.settings2.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private SharedPreferences stored() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aSettingIsKeptUnderItsNameAndReadsItsDefaultUntilWritten() {
        AppPreferences preferences = AppPreferences.INSTANCE;
        assertEquals(10, preferences.getRedeemDolorMin());

        preferences.setRedeemDolorMin(25);
        preferences.setEmail("user@example.com");

        assertEquals(25, stored().getInt("redeemDolorMin", 0));
        assertEquals("user@example.com", stored().getString("email", null));
        stored().edit().putInt("redeemDolorMin", 40).commit();
        assertEquals(40, preferences.getRedeemDolorMin());
    }

    @Test
    public void theFirstStartSeedsTheDeviceIdAndTheCountry() {
        String guid = AppPreferences.INSTANCE.getGuid();
        assertNotEquals("N", guid);
        assertEquals(guid, stored().getString("guid", null));
        assertEquals("US", AppSettings.instance.getCountryCode());
    }
}
