/*
 * Launches the app under Robolectric, with native graphics, against a local backend, in the order
 * a phone uses. The application object comes first, then the launch intent the package manager
 * gives for the package, then the activity that intent names. After one idle of the main looper it
 * prints every visible non-empty text of the screen and draws the window into a PNG file. When no
 * launch intent is found it prints a notice and returns without failing.
 */
package com.ixsalor.z7;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/**
 * The host's part of README's start command: starts the manifest's Application and its launcher
 * activity as a phone would, prints the screen's visible texts and saves a screenshot under
 * target/. Run on its own by name; it is no test of the suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    @Test
    public void start() throws Exception {
        BackendServer backend = TestBackend.start();
        // Prints where the backend listens and which account to sign in with.
        System.out.println("backend " + backend.url() + " (account demo@example.com / demo1234)");
        // The cast makes the run fail at once if the manifest's application is not App.
        App app = (App) RuntimeEnvironment.getApplication();
        System.out.println("started " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("the launcher activity is not built yet");
            return;
        }
        // The class is loaded by name from the intent, so whichever activity the manifest marks as
        // launcher is the one started.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // A single idle runs the work the launch posted; anything delayed past it is not waited
        // for.
        ShadowLooper.idleMainLooper();
        show(activity);
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getName());
        printTexts(root);
        // A window not yet laid out reports a width or height of 0, so 1080 by 1920 is used
        // instead, and createBitmap gets a size it accepts.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if the target directory does not exist,
        // the stream fails to open.
        File file = new File("target/screen-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file.getAbsolutePath());
    }

    static void printTexts(View view) {
        // A hidden view and all of its children are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
