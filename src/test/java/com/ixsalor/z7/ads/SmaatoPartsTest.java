/*
 * Drives pieces of the Smaato SDK directly under Robolectric: the dependency container filled when
 * the app starts, the SDK's log writer, the VAST XML parser, the MRAID presenter and interactor, a
 * video player presenter, and the activity orientation checks. Each test builds the objects it
 * needs, puts its own recording callbacks or listeners in place of the SDK's, and then calls the
 * entry points the SDK would call. It asserts on the recorded calls, on public fields and on the
 * Activity's state. The container and logger tests both read objects created at application start,
 * including the static logger of SmaatoLogConfigurator.
 */
package com.ixsalor.z7.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.util.Log;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.ModulePart;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.b_2;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import app.api.AdApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import activity.orientation.ActivityOrientationChecks;
import activity.orientation.ParentOrientationSupplier;
import com.smaato.sdk.core.util.fi.Supplier;
import smaato.logging.LogWriter;
import smaato.logging.SmaatoLogConfigurator;

/** The Smaato SDK parts of the tree, driven as the SDK drives them. */
@RunWith(RobolectricTestRunner.class)
public class SmaatoPartsTest {

    @Test
    public void registrarBindsTheCoreFactoriesInTheSdkContainer() {
        // the app's start has started the SDK
        Application app = RuntimeEnvironment.getApplication();
        // The container comes from the SDK that the app's start already set up. The test does not
        // start the SDK itself.
        DiConstructor dc = SmaatoSdk.getDiConstructor();

        // Named bindings are looked up by name and type. https_only and the logging flag must both
        // be true.
        assertEquals(Boolean.TRUE, dc.get("https_only", Boolean.class));
        assertEquals(Boolean.TRUE, dc.get("name_is_logging_enabled", Boolean.class));
        // The SOMA_API_URL string bound in the container must equal the app's own AdApi.baseUrl().
        assertEquals(AdApi.baseUrl(), dc.get("SOMA_API_URL", String.class));
        // singletons: one checker, built on the one AppMetaData, which is built on the Application
        AppConfigChecker checker = dc.get(AppConfigChecker.class);
        assertSame(checker, dc.get(AppConfigChecker.class));
        assertSame(dc.get(AppMetaData.class), checker.appMetaData);
        assertSame(app, checker.appMetaData.application);
        // The background detector holds the same logger that SmaatoLogConfigurator installed, so
        // its messages go through that logger's writers.
        assertSame(SmaatoLogConfigurator.logger, dc.get(AppBackgroundDetector.class).logger);
        // the module layers' factories are bound too
        assertEquals("VideoModuleInterface.S", dc.get("VideoModuleInterface.S", ModulePart.class).toString());
        assertEquals("DiPlayerLayer.c", dc.get("DiPlayerLayer.c", ModulePart.class).toString());
    }

    @Test
    public void logWriterKeepsTheFirstLevelAndSplitsLongLines() {
        // WARNING is installed first. The writer captured here is compared again after the DEBUG
        // install.
        SmaatoLogConfigurator.install(LogLevel.WARNING);
        LogWriter writer = SmaatoLogConfigurator.logger.writers.get(0);
        SmaatoLogConfigurator.install(LogLevel.DEBUG);
        // a later install keeps the first logger and its level
        assertSame(writer, SmaatoLogConfigurator.logger.writers.get(0));
        // LogLevel values are compared by their order. A writer level above DEBUG means debug
        // messages fall below its threshold.
        assertTrue(writer.logLevel.compareTo(LogLevel.DEBUG) > 0);
        // ShadowLog collects every android.util.Log call in the process, so it is cleared to count
        // only the lines written below.
        ShadowLog.clear();
        // This debug message is below the kept WARNING level and must produce no log item.
        SmaatoLogConfigurator.logger.debug(LogDomain.CORE, "dropped");
        StringBuilder longLine = new StringBuilder();
        // 9000 characters with a limit of 4000 per log call split into three items of 4000, 4000
        // and 1000.
        for (int i = 0; i < 9000; i++) {
            longLine.append('x');
        }
        SmaatoLogConfigurator.logger.error(LogDomain.CORE, longLine.toString());

        // The tag includes a trailing colon and space, and the lookup must match it exactly.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SmaatoSDK: ");
        // All three items come from the error line and none from the debug line. The first item is
        // logged at ERROR level, and the second is a full 4000-character chunk.
        assertEquals(3, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals(4000, logs.get(1).msg.length());
    }

    @Test
    public void vastParseErrorsAreCollected() {
        // The parse result carries both the tree and a list of errors. Invalid attributes are
        // recorded rather than aborting, so both ads still reach the tree.
        ParseResult<VastTree> result = new VastTreeParser().parse(
                "<VAST version=\"4.1\"><Error>https://t.test/e</Error>"
                        + "<Ad id=\"a1\" sequence=\"two\" conditionalAd=\"maybe\"><InLine><AdTitle>Title</AdTitle>"
                        + "<AdServingId>s-9</AdServingId></InLine></Ad>"
                        + "<Ad id=\"a2\"><Wrapper fallbackOnNoAd=\"true\"></Wrapper></Ad></VAST>");

        VastTree tree = result.value;
        assertEquals("4.1", tree.version);
        assertEquals("https://t.test/e", tree.errors.get(0));
        Ad first = tree.ads.get(0);
        assertEquals("a1", first.id);
        // The unusable sequence value is left null, and the rest of the Ad is still filled in.
        assertNull(first.sequence);
        assertEquals("Title", first.inLine.adTitle);
        assertEquals("s-9", first.inLine.adServingId);
        // The wrapper's fallbackOnNoAd attribute is read as a boolean from its text.
        assertTrue(tree.ads.get(1).wrapper.fallbackOnNoAd);
        List<String> elements = new ArrayList<>();
        // Each error names the element it was found on, in the order the parser met them.
        for (ParseError error : result.errors) {
            elements.add(error.element);
        }
        // the bad sequence and conditionalAd of the first ad, the missing tag URI of the wrapper
        assertEquals(List.of("Ad", "Ad", "Wrapper"), elements);
    }

    @Test
    public void mraidExpandAndResizeReachTheirCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MraidInteractor interactor = new MraidInteractor(PlacementType.INLINE);
        MraidPresenterImpl presenter = new MraidPresenterImpl(interactor);
        // The presenter acts only with a view attached. The view is a 320 by 50 inline content
        // view holding minimal HTML.
        presenter.attachView(new RichMediaAdContentView(activity, "<div/>", 320, 50, false));
        List<String> expanded = new ArrayList<>();
        List<ResizeParams> resized = new ArrayList<>();
        // Method references to list add replace the presenter's callbacks, so each call is
        // recorded with its argument.
        presenter.expandCallback = expanded::add;
        presenter.resizeCallback = resized::add;

        // An expand that arrives before handleLoaded is ignored, which the empty list below shows.
        interactor.handleExpand("https://too.early");
        assertTrue(expanded.isEmpty());

        interactor.handleLoaded();
        // The landscape orientation properties are delivered through the presenter's callback
        // before expanding, so the expand applies them to the activity.
        presenter.callback.processOrientationPropertiesChange(new MraidOrientationProperties(false, "landscape"));
        interactor.handleExpand("https://ad.test/big");
        assertEquals(List.of("https://ad.test/big"), expanded);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        interactor.handleClose();
        // Closing the expanded ad gives the activity back an unspecified orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());

        float density = activity.getResources().getDisplayMetrics().density;
        // The rectangles arrive in density-independent units and reach the callback in pixels. At
        // a density of 1.5, the 100-wide resize rectangle becomes 150 and the 480-high maximum
        // becomes 720.
        interactor.handleResize(new Rect(0, 0, 100, 50), new Rect(0, 0, 320, 480));
        assertEquals(1, resized.size());
        assertEquals(Math.round(100 * density), resized.get(0).resizeRect.width());
        assertEquals(Math.round(480 * density), resized.get(0).maxSizeRect.height());

        MraidInteractor interstitial = new MraidInteractor(PlacementType.INTERSTITIAL);
        MraidPresenterImpl other = new MraidPresenterImpl(interstitial);
        other.attachView(new RichMediaAdContentView(activity, "<div/>", 320, 480, false));
        other.expandCallback = expanded::add;
        interstitial.handleLoaded();
        interstitial.handleExpand("https://ad.test/never");
        // An interstitial placement does not expand: the same call that expanded the inline ad
        // leaves the callback list without this URL.
        assertFalse(expanded.contains("https://ad.test/never"));
    }

    @Test
    public void videoPresenterTogglesSoundAndReleasesItsPlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SystemMediaPlayer mediaPlayer = new SystemMediaPlayer(15000);
        b_2 presenter = new b_2(mediaPlayer);
        List<String> calls = new ArrayList<>();
        // Every listener method appends a label, so the final check shows exactly which of them
        // fired during release.
        presenter.listener = new b_2.a_2() {
            @Override
            public void a() {
                calls.add("clicked");
            }

            @Override
            public void b() {
                calls.add("completed");
            }

            @Override
            public void i() {
                calls.add("stopped");
            }

            @Override
            public void f(long duration, float volume) {
                calls.add("started " + duration + " " + volume);
            }

            @Override
            public void onVideoError() {
                calls.add("error");
            }
        };
        VideoPlayerView view = new VideoPlayerView(activity);
        presenter.attachView(view);
        // Attaching links the view back to the presenter, and the view starts unmuted.
        assertSame(presenter, view.presenter);
        assertFalse(view.muted);

        // Each click on the mute button switches the player's volume between 0 and 1, and the
        // view's muted flag follows.
        view.muteButton.performClick();
        assertEquals(0f, mediaPlayer.getCurrentVolume(), 0f);
        assertTrue(view.muted);
        view.muteButton.performClick();
        assertEquals(1f, mediaPlayer.getCurrentVolume(), 0f);

        presenter.e = new java.util.Timer();
        presenter.release();
        // After release, the player reports released, and stopped is the only listener call
        // recorded: neither completed nor error fires.
        assertTrue(mediaPlayer.released);
        assertNull(presenter.g.get());
        assertEquals(List.of("stopped"), calls);
    }

    @Test
    public void orientationIsFixedForLockedValuesAndBehindAsksTheParent() {
        int[] asked = {0};
        // The supplier counts its calls, so the test can tell when the parent is consulted.
        Supplier<Boolean> parentFixed = () -> {
            asked[0]++;
            return true;
        };
        // Portrait, locked and sensor landscape count as fixed, while sensor and unspecified do
        // not. None of these five asks the parent.
        assertTrue(ActivityOrientationChecks.isOrientationFixed(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, parentFixed));
        assertTrue(ActivityOrientationChecks.isOrientationFixed(ActivityInfo.SCREEN_ORIENTATION_LOCKED, parentFixed));
        assertTrue(ActivityOrientationChecks.isOrientationFixed(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, parentFixed));
        assertFalse(ActivityOrientationChecks.isOrientationFixed(ActivityInfo.SCREEN_ORIENTATION_SENSOR, parentFixed));
        assertFalse(ActivityOrientationChecks.isOrientationFixed(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, parentFixed));
        assertEquals(0, asked[0]);
        // Only BEHIND defers to the parent. The supplier answers true here, and the counter shows
        // it was asked exactly once.
        assertTrue(ActivityOrientationChecks.isOrientationFixed(ActivityInfo.SCREEN_ORIENTATION_BEHIND, parentFixed));
        assertEquals(1, asked[0]);
        // an activity without a parent has no fixed parent orientation
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(Boolean.FALSE, new ParentOrientationSupplier(activity).get());
    }
}
