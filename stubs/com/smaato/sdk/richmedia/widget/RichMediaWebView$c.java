// Stand-in for the Smaato SDK web view's switch table (obfuscated RichMediaWebView$c): b is the
// slot of the JS dialog kinds reported as violations.
package com.smaato.sdk.richmedia.widget;

public final class RichMediaWebView$c {
    public static final int b = 1;

    private RichMediaWebView$c() {
    }
}
