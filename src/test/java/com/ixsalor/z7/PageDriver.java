package com.ixsalor.z7;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;

import com.ixsalor.z7.R;
 

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Drives a screen of the sign-in pages as a user would: types, taps, waits for the page. */
public final class PageDriver {
    public final BackendServer backend;
    public final BaseActivity activity;

    public PageDriver(BackendServer backend, BaseActivity activity) {
        this.backend = backend;
        this.activity = activity;
    }

    /** Lets the main looper (and its clock) run until the page shown is the given one. */
    public void waitForPage(int layoutId) throws InterruptedException {
        assertTrue("page " + activity.getResources().getResourceEntryName(layoutId) + " expected, is "
                        + activity.pageStateHolder.getValue(),
                TestBackend.idleUntil(() -> {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    return Integer.valueOf(layoutId).equals(activity.pageStateHolder.getValue()) && page() != null && page().getView() != null;
                }, 10000));
    }

    public Fragment page() {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.page_container);
    }

    public View view(int id) {
        View view = page().getView().findViewById(id);
        assertTrue("no view " + activity.getResources().getResourceEntryName(id), view != null);
        return view;
    }

    public void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    public void tap(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button with that text in the dialog shown. */
    public void tapDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        Button button = findButton(dialog.getWindow().getDecorView(), label);
        assertTrue("no button " + label, button != null);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button findButton(View view, String label) {
        if (view instanceof Button && label.contentEquals(((TextView) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The code the server last sent (it writes each one to its log). */
    public String lastCode() {
        List<String> outbox = backend.backend.outbox;
        Matcher m = Pattern.compile("(\\d{6})$").matcher(outbox.get(outbox.size() - 1));
        assertTrue(m.find());
        return m.group(1);
    }

    /** Waits until the activity has started a screen of that class. */
    public static void waitForStart(Activity activity, Class<?> target) throws InterruptedException {
        assertTrue("no " + target.getSimpleName() + " started", TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            android.content.Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent() != null && target.getName().equals(next.getComponent().getClassName());
        }, 10000));
    }
}
