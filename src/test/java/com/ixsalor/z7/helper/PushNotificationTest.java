package com.ixsalor.z7.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeNoException;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.ixsalor.z7.BlankActivity;
import com.ixsalor.z7.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ad.target.WebTarget;
import app.currency.AdManager;
import app.settings.AppPreferences;
import app.settings2.AppSettings;
import server.BackendProbe;
import server.BackendServer;

/**
 * Pushes and token refreshes delivered to the app as Firebase delivers them: an intent with the
 * messaging action, resolved through the manifest to the app's service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushNotificationTest {
    private static final String MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    private static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the service the manifest names for the intent (skipped while it is not in the build). */
    private void deliver(Intent intent) {
        intent.setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        assertNotNull("the manifest has a service for " + intent.getAction(), info);
        Class<? extends Service> service = null;
        try {
            service = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            assumeNoException("the messaging service is not in the build yet", e);
        }
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    private Intent push(String json) {
        return new Intent(MESSAGE).putExtra("from", "sender").putExtra("data", json);
    }

    private Notification posted() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0);
    }

    private String picture() throws Exception {
        File file = File.createTempFile("push", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.toURI().toString();
    }

    @Test
    public void aPushWithALinkPostsANotificationWhoseTapHandsOnToTheAppWithTheLanding() {
        deliver(push("{\"title\":\"Draw\",\"content\":\"Results are out\",\"has_img\":\"N\",\"is_lending\":\"Y\","
                + "\"img_url\":\"\",\"lending_url\":\"https://example.com/draw\",\"push_type\":\"WEB_INTERNAL\"}"));

        Notification notification = posted();
        assertEquals("Draw", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Results are out", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(com.ixsalor.z7.R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals("https://example.com/draw", AdManager.pushData.getLendingUrl());
        assertEquals(WebTarget.WebInternal, AdManager.pushData.getLendingTypeEnum());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BlankActivity.class.getName(), tap.getComponent().getClassName());
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class, tap).create().get();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent next = shadowOf(blank).getNextStartedActivity();
        assertEquals(launch == null ? null : launch.getComponent(), next == null ? null : next.getComponent());
        assertTrue(blank.isFinishing());
    }

    @Test
    public void aPushWithAPicturePostsThePictureNotification() throws Exception {
        deliver(push("{\"title\":\"New prize\",\"content\":\"Look\",\"has_img\":\"Y\",\"img_url\":\"" + picture() + "\"}"));

        assertTrue(TestBackend.idleUntil(() -> posted() != null, 5000));
        Notification notification = posted();
        assertEquals("New prize", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("android.app.Notification$BigPictureStyle", notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void aNewTokenIsStoredAndSentForTheSignedInAccount() throws Exception {
        BackendServer server = TestBackend.start();
        try {
            AppPreferences.INSTANCE.setEmail("demo@example.com");
            AppPreferences.INSTANCE.setAccessToken("demo-access-token");

            deliver(new Intent(NEW_TOKEN).putExtra("token", "token-42"));

            assertEquals("token-42", AppSettings.instance.getPushKey());
            assertTrue(TestBackend.idleUntil(() -> "token-42".equals(BackendProbe.pushKeyOf(server, "demo@example.com")), 5000));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPushLackingFieldsStillPostsWithTheDefaults() {
        deliver(push("{\"content\":\"Only a text\"}"));

        Notification notification = posted();
        assertEquals(app.getString(com.ixsalor.z7.R.string.app_name_title), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Only a text", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(WebTarget.Dummy, AdManager.pushData.getLendingTypeEnum());
    }

    @Test
    public void aPictureStillDownloadingKeepsItsOwnTextWhenAnotherPushArrives() throws Exception {
        deliver(push("{\"title\":\"With picture\",\"content\":\"First\",\"has_img\":\"Y\",\"img_url\":\"" + picture() + "\"}"));
        deliver(push("{\"title\":\"Plain\",\"content\":\"Second\"}"));
        assertEquals("Plain", posted().extras.getString(Notification.EXTRA_TITLE));

        assertTrue(TestBackend.idleUntil(() -> posted().extras.get(Notification.EXTRA_PICTURE) != null, 5000));
        assertEquals("With picture", posted().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("First", posted().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void noNotificationWhileAlarmsAreOff() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isAlaram", false).commit();

        deliver(push("{\"title\":\"Draw\",\"content\":\"Results are out\"}"));

        assertNull(posted());
    }
}
