// Stand-in for the Smaato SDK's in-app browser activity and the small view actions of its
// lambdas.
package com.smaato.sdk.core.browser;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SmaatoSdkBrowserActivity extends Activity implements BrowserView {
    /** Attaches the activity to the presenter. */
    public static void b(SmaatoSdkBrowserActivity activity, a_2 presenter) {
        presenter.attachView(activity);
    }

    /** Loads the URL through the presenter. */
    public static void c(String url, a_2 presenter) {
        presenter.a(url);
    }

    /** Enables the back button when the page can go back. */
    public static void d(boolean canGoBack, View backButton) {
        backButton.setEnabled(canGoBack);
    }

    /** Enables the forward button when the page can go forward. */
    public static void f(boolean canGoForward, View forwardButton) {
        forwardButton.setEnabled(canGoForward);
    }

    public static void h(ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
    }

    public static void i(ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
    }

    /** Shows the page's host in the title. */
    public static void j(String url, TextView title) {
        String host = Uri.parse(url).getHost();
        title.setText(host == null ? url : host);
    }

    @Override
    public void closeBrowser() {
        finish();
    }
}
