// Stand-in for the Smaato SDK's WebView DI layer.
package com.smaato.sdk.core.webview;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class DiWebViewLayer {
    public static DiRegistry createRegistry() {
        return DiRegistry.of(app.dispatch2.ActionConsumer.webViewRegistration);
    }

    public static ModulePart client(DiConstructor dc) {
        return new ModulePart("DiWebViewLayer", "client", dc);
    }

    public static void b(DiRegistry registry) {
        registry.registerFactory("DiWebViewLayer.client", ModulePart.class, DiWebViewLayer::client);
    }
}
