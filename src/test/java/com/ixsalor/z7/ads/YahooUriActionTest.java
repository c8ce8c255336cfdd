/*
 * Runs the openUri action through DialogCallback against a Robolectric activity. It checks which
 * URI gets opened, what the UriEventCallback hears and what result is posted to the runner's
 * handler. Entries of the uris array are tried in order: one the package manager cannot resolve is
 * passed over, and the first resolvable one starts an activity and reports adLeftApplication.
 * Results appear only once the handler's looper is idled, and an unknown command gives null.
 */
package com.ixsalor.z7.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.yahoo.ads.YASAds;

import java.util.ArrayList;
import java.util.List;

import callback.UriEventCallback;
import mivirix.DialogCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The URI action handler the app registers with the Yahoo SDK, run as an ad's action. */
@RunWith(RobolectricTestRunner.class)
public class YahooUriActionTest {

    /**
     * Registers a browser activity with the shadow package manager for a VIEW intent on exactly
     * this URI, so this URI resolves and any other stays unresolved.
     */
    static void resolvable(Application app, String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.browser";
        info.activityInfo.name = "com.browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void actionOpensTheFirstUriThatCanBeOpenedAndHandsItsResultBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        resolvable(app, "https://ad.test/land");
        List<String> events = new ArrayList<>();
        // Each entry is the event name, a space and the URI parameter, which lets one string show
        // both what happened and which entry was opened.
        UriEventCallback callback = (event, parameters) -> events.add(event + " " + parameters.get("URI"));
        DialogCallback runner = new DialogCallback();

        // no app opens market://none; the internal-browser entry falls back to a plain VIEW intent
        // because no browser offers custom tabs
        DialogCallback.Request request = runner.run(activity, "openUri", new JSONObject(
                "{\"uris\":[{\"uri\":\"market://none\"},{\"uri\":\"https://ad.test/land\",\"type\":\"internalBrowser\"}]}"), callback);

        assertEquals(List.of("adLeftApplication https://ad.test/land"), events);
        assertEquals("https://ad.test/land", shadowOf(activity).getNextStartedActivity().getDataString());
        // The result is posted to the runner's handler, so its looper must be idled before results
        // holds an entry.
        shadowOf(runner.handler.getLooper()).idle();
        assertEquals(1, runner.results.size());
        assertSame(request, runner.results.get(0).request);
        assertNull(runner.results.get(0).error);

        // Neither request can open anything: one lists only an unresolvable URI and the other an
        // empty array, so no event is added and no activity is started.
        runner.run(activity, "openUri", new JSONObject("{\"uris\":[{\"uri\":\"market://none\"}]}"), callback);
        runner.run(activity, "openUri", new JSONObject("{\"uris\":[]}"), callback);
        assertEquals(1, events.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An unknown command name yields null instead of a Request.
        assertNull(runner.run(activity, "noSuchCommand", new JSONObject(), callback));
        runner.quit();
        // The handler is still found under openUri in YASAds after the runner has quit.
        assertTrue(YASAds.getActionHandler("openUri") != null);
    }
}
