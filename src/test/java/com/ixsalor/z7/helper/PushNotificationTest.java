/*
 * Drives the app's messaging service the way the platform would: it builds an intent with the
 * messaging action, resolves it through the manifest and starts the resolved service under
 * Robolectric. It then reads what the shadow NotificationManager recorded. The helpers chain
 * together: push builds the intent, deliver starts the service, posted reads the notification with
 * id 0, and tapAndLand follows that notification's content intent through BlankActivity and the
 * main screen to the landing activity. Tests that need a backend start one through TestBackend and
 * stop it in finally. Several set sign-in values on the shared AppPreferences before the delivery
 * or tap so the app treats the user as known.
 */
package com.ixsalor.z7.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.webview.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ad.target.WebTarget;
import app.currency.AdManager;
import app.session.SessionController;
import app.settings.AppPreferences;
import app.settings2.AppSettings;
import server.BackendProbe;
import server.BackendServer;
import session.SessionAction;

/**
 * Pushes and token refreshes delivered to the app as Firebase delivers them: an intent with the
 * messaging action, resolved through the manifest to the app's service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushNotificationTest {
    /**
     * The action the messaging service is resolved by; deliver needs the manifest to declare a
     * service filtering for it, or resolution returns null and the test fails there.
     */
    private static final String MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    /**
     * Action for token deliveries; aNewTokenIsStoredAndSentForTheSignedInAccount sends it with a
     * "token" extra instead of a JSON payload.
     */
    private static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /**
     * The application of the running test; its package manager answers from the app's manifest,
     * and its notification manager is the one whose shadow posted reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the service the manifest names for the intent. */
    private void deliver(Intent intent) {
        // Pinning the package limits resolution to this app's own components, so no other service
        // filtering the same action can be picked.
        intent.setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        // A null result means no service in this package filters the action; asserting here gives
        // a readable message instead of a NullPointerException on the next lines.
        assertNotNull("the manifest has a service for " + intent.getAction(), info);
        Class<? extends Service> service;
        try {
            // The class is loaded by the resolved name so the test never names the service itself;
            // asSubclass throws ClassCastException if that class is not a Service.
            service = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // create runs onCreate, then startCommand hands over the intent with flags 0 and start id
        // 1, as a single start from the system would.
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    /**
     * Builds a data message the way the tests feed it: the action, a "from" extra and the whole
     * payload JSON under "data"; the tests show fields missing from that JSON fall back to
     * defaults.
     */
    private Intent push(String json) {
        return new Intent(MESSAGE).putExtra("from", "sender").putExtra("data", json);
    }

    /**
     * Every delivery in these tests posts under id 0, so a later push replaces an earlier one and
     * this returns the latest; null when nothing has been posted yet.
     */
    private Notification posted() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0);
    }

    /**
     * Writes a 40 by 20 red PNG to a temp file and returns its file: URI, so a picture push can
     * load an image without any network.
     */
    private String picture() throws Exception {
        File file = File.createTempFile("push", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.toURI().toString();
    }

    /**
     * Taps the posted notification as the user would: BlankActivity hands on to the launcher, and the
     * signed-in user's start goes on to the main screen, which opens the push's landing. Returns what the main screen started.
     */
    private Intent tapAndLand() throws Exception {
        // getSavedIntent returns the intent the PendingIntent wraps without firing it, so the test
        // can check where a tap goes first.
        Intent tap = shadowOf(posted().contentIntent).getSavedIntent();
        assertEquals(BlankActivity.class.getName(), tap.getComponent().getClassName());
        // Only create is run, so the launcher hand-off and finish asserted next must both happen
        // during onCreate.
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class, tap).create().get();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only components are compared, so flags or extras on either intent do not affect the
        // check.
        assertEquals(launch.getComponent(), shadowOf(blank).getNextStartedActivity().getComponent());
        assertTrue(blank.isFinishing());

        // The main screen talks to a backend, so one is started just for the tap and stopped in
        // finally whatever the outcome.
        BackendServer server = TestBackend.start();
        PageDriver main = null;
        try {
            // a known user's start goes straight on to the main screen
            AppPreferences.INSTANCE.setEmail("demo@example.com");
            AppPreferences.INSTANCE.setAccessToken("demo-access-token");
            // The shared session status is reset so the main screen's start does not see a value
            // left by an earlier test.
            SessionController.sessionStatus.setValue(SessionAction.Unknown);
            main = PageDriver.startMain(server);
            Intent landing = null;
            // Drains every activity the main screen started and keeps the last one carrying a URI
            // or the WebViewActivity extra: the in-app landing matches by extra, the outside one
            // by data. If none matches, null is returned.
            for (Intent next; (next = shadowOf(main.activity).getNextStartedActivity()) != null; ) {
                if (next.getData() != null || next.hasExtra(WebViewActivity.class.getSimpleName())) landing = next;
            }
            // The landing is opened once: it is forgotten as it opens.
            assertEquals(WebTarget.Dummy, AdManager.pushData.getLendingTypeEnum());
            return landing;
        } finally {
            // main stays null when startMain threw, so only a screen that was started gets closed.
            if (main != null) main.close();
            server.stop();
        }
    }

    @Test
    public void aPushWithALinkPostsANotificationWhoseTapLandsOnTheLinkInTheAppOrOutside() throws Exception {
        // is_lending "Y" with push_type WEB_INTERNAL should open the URL inside the app; has_img
        // "N" with an empty img_url keeps this a plain notification.
        deliver(push("{\"title\":\"Draw\",\"content\":\"Results are out\",\"has_img\":\"N\",\"is_lending\":\"Y\","
                + "\"img_url\":\"\",\"lending_url\":\"https://example.com/draw\",\"push_type\":\"WEB_INTERNAL\"}"));

        Notification notification = posted();
        assertEquals("Draw", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Results are out", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification must sit on the channel named by the app's default channel id string
        // resource.
        assertEquals(app.getString(com.ixsalor.z7.R.string.default_notification_channel_id), notification.getChannelId());
        Intent inside = tapAndLand();
        assertEquals(WebViewActivity.class.getName(), inside.getComponent().getClassName());
        assertEquals("https://example.com/draw", inside.getStringExtra(WebViewActivity.class.getSimpleName()));

        // Reuses id 0 and so replaces the first notification; WEB_EXTERNAL should hand the URL to
        // the system as an ACTION_VIEW intent rather than WebViewActivity.
        deliver(push("{\"title\":\"Shop\",\"content\":\"Open the shop\",\"is_lending\":\"Y\","
                + "\"lending_url\":\"https://example.com/shop\",\"push_type\":\"WEB_EXTERNAL\"}"));
        Intent outside = tapAndLand();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.com/shop", outside.getDataString());
    }

    @Test
    public void aPushWithAPicturePostsThePictureNotification() throws Exception {
        // has_img "Y" with the file: URI from picture makes the service fetch the image before the
        // notification can carry it.
        deliver(push("{\"title\":\"New prize\",\"content\":\"Look\",\"has_img\":\"Y\",\"img_url\":\"" + picture() + "\"}"));

        // The picture notification may not be posted yet when deliver returns, so the test waits
        // up to 5000 ms for it through TestBackend.idleUntil.
        assertTrue(TestBackend.idleUntil(() -> posted() != null, 5000));
        Notification notification = posted();
        assertEquals("New prize", notification.extras.getString(Notification.EXTRA_TITLE));
        // The template extra holds the style's class name; a BigPictureStyle there together with a
        // picture extra shows the image was attached.
        assertEquals("android.app.Notification$BigPictureStyle", notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void aNewTokenIsStoredAndSentForTheSignedInAccount() throws Exception {
        // The token has to reach the backend, so one is started here and stopped in finally.
        BackendServer server = TestBackend.start();
        try {
            AppPreferences.INSTANCE.setEmail("demo@example.com");
            AppPreferences.INSTANCE.setAccessToken("demo-access-token");

            deliver(new Intent(NEW_TOKEN).putExtra("token", "token-42"));

            // Checked straight after delivery, so the local store must be written while the
            // service handles the intent; the backend copy is only reached later, hence the
            // polling below.
            assertEquals("token-42", AppSettings.instance.getPushKey());
            assertTrue(TestBackend.idleUntil(() -> "token-42".equals(BackendProbe.pushKeyOf(server, "demo@example.com")), 5000));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPushLackingFieldsStillPostsWithTheDefaults() {
        // Only content is given: no title, link, type or picture.
        deliver(push("{\"content\":\"Only a text\"}"));

        Notification notification = posted();
        // The missing title falls back to the app_name_title string resource.
        assertEquals(app.getString(com.ixsalor.z7.R.string.app_name_title), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Only a text", notification.extras.getString(Notification.EXTRA_TEXT));
        // The shared AdManager.pushData holds WebTarget.Dummy, the same value tapAndLand expects
        // once a landing has opened.
        assertEquals(WebTarget.Dummy, AdManager.pushData.getLendingTypeEnum());
    }

    @Test
    public void aPictureStillDownloadingKeepsItsOwnTextWhenAnotherPushArrives() throws Exception {
        // The picture is held back until the second push has been posted.
        CountDownLatch release = new CountDownLatch(1);
        // The red PNG is read into memory once so the handler can serve the same bytes to any
        // request.
        byte[] png = Files.readAllBytes(Paths.get(new URI(picture())));
        // Port 0 binds a free loopback port; backlog 0 leaves the queue length to the system
        // default.
        HttpServer held = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        held.createContext("/", exchange -> {
            try {
                // Each request waits up to 10 seconds for the latch, keeping the first push's
                // download pending while the second push is delivered and posted; an interrupt
                // only ends the wait early.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            // The length is sent up front so the body is a fixed-size response of exactly the PNG
            // bytes.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        held.start();
        try {
            // Host and port are read back from the bound address because port 0 was only resolved
            // when the server bound.
            String url = "http://" + held.getAddress().getHostString() + ":" + held.getAddress().getPort() + "/push.png";
            deliver(push("{\"title\":\"With picture\",\"content\":\"First\",\"has_img\":\"Y\",\"img_url\":\"" + url + "\"}"));
            deliver(push("{\"title\":\"Plain\",\"content\":\"Second\"}"));
            // The plain second push is already on id 0 while the first one's picture is still
            // held.
            assertEquals("Plain", posted().extras.getString(Notification.EXTRA_TITLE));
            // Releasing the latch lets the held download finish.
            release.countDown();

            // Once the picture arrives, the first push is posted over id 0 again; the title and
            // text checks below prove it kept its own payload rather than the second push's.
            assertTrue(TestBackend.idleUntil(() -> posted().extras.get(Notification.EXTRA_PICTURE) != null, 5000));
            assertEquals("With picture", posted().extras.getString(Notification.EXTRA_TITLE));
            assertEquals("First", posted().extras.getString(Notification.EXTRA_TEXT));
        } finally {
            held.stop(0);
        }
    }

    @Test
    public void noNotificationWhileAlarmsAreOff() {
        // The key is written to the default SharedPreferences with commit, which writes
        // synchronously, so the service sees it on the delivery below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isAlaram", false).commit();

        deliver(push("{\"title\":\"Draw\",\"content\":\"Results are out\"}"));

        // With that key false the service posts nothing, so id 0 stays empty.
        assertNull(posted());
    }
}
