// Stand-in for the Smaato SDK's DiBrowserLayer: the browser model and link handler bindings.
package com.smaato.sdk.core.browser;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.DiLogLayer;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class DiBrowserLayer {
    private DiBrowserLayer() {
    }

    public static DiRegistry createRegistry() {
        return DiRegistry.of(registry -> {
            registry.registerFactory(BrowserModel.class, ModuleFactory.browserLayer);
            registry.registerFactory(LinkHandler.class, ModuleClassFactory.browserLayer);
            registry.registerFactory(a_2.class, dc -> new a_2(DiLogLayer.getLoggerFrom(dc), dc.get(BrowserModel.class),
                    dc.get(LinkHandler.class),
                    (ClipboardManager) dc.get(Application.class).getSystemService(Context.CLIPBOARD_SERVICE)));
        });
    }

    public static BrowserModel a(DiConstructor dc) {
        return new BrowserModel(DiLogLayer.getLoggerFrom(dc), new CookieSync());
    }

    public static LinkHandler b(DiConstructor dc) {
        return new LinkHandler(dc.get(Application.class), DiLogLayer.getLoggerFrom(dc));
    }
}
