// Stand-in for the Smaato SDK's BrowserView: the screen the browser presenter drives.
package com.smaato.sdk.core.browser;

public interface BrowserView {
    void closeBrowser();
}
