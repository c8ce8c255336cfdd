// Stand-in for the Smaato SDK native view model's callback (obfuscated NativeAdViewModel$a),
// holding its view model in this$0.
package com.smaato.sdk.nativead.viewmodel;

public final class NativeAdViewModel$a {
    public NativeAdViewModel this$0;
}
