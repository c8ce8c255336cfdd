// Stand-in for the Yahoo Mobile SDK's entry point YASAds: plugins, the adapters they register per
// ad type, action handler factories, and ad requests. There is no ad server: a request is answered
// with one plain placeholder ad, given to the first registered adapter whose content filter
// accepts it.
package com.yahoo.ads;

import android.app.Application;
import android.content.Context;

import com.facebook.internal.r_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class YASAds {
    /** Told of each ad session of a request; finished marks the last one. */
    public interface c_2 {
        void a(f adSession, u error, boolean finished);
    }

    static final class AdapterEntry {
        final Class<?> adClass;
        final Class<?> adapterClass;
        final p_2 filter;

        AdapterEntry(f0_2 plugin, Class<?> adClass, Class<?> adapterClass, p_2 filter) {
            this.adClass = adClass;
            this.adapterClass = adapterClass;
            this.filter = filter;
        }
    }

    public static final b0_2 a = new b0_2(YASAds.class.getSimpleName());

    static volatile Application application;
    static final Map<String, f0_2> plugins = new ConcurrentHashMap<>();
    static final List<AdapterEntry> adapters = new CopyOnWriteArrayList<>();
    static final Map<String, c0_2> actionHandlerFactories = new ConcurrentHashMap<>();
    /** The markup a request is answered with: a placeholder ad that links to its landing page. */
    public static volatile String placeholderContent =
            "<a href=\"https://example.com/\"><div style=\"width:100%;height:100%;background:#dddddd\"><p>Ad</p></div></a>";

    private YASAds() {
    }

    /**
     * In this stub the site argument is ignored, nothing is set up beyond storing the application,
     * and the call always returns true; the Yahoo Mobile SDK uses the site ID to identify the app
     * in its ad requests.
     */
    public static synchronized boolean initialize(Application app, String site) {
        application = app;
        return true;
    }

    public static boolean isInitialized() {
        return application != null;
    }

    /** Registers a plugin once: prepared by b(), then enabled by a(). */
    public static boolean registerPlugin(f0_2 plugin) {
        if (plugins.containsKey(plugin.id)) {
            a.l("Plugin already registered: " + plugin.id);
            return false;
        }
        if (!plugin.b()) {
            a.c("Plugin refused to register: " + plugin.id);
            return false;
        }
        plugins.put(plugin.id, plugin);
        plugin.a();
        return true;
    }

    static void registerAdapter(f0_2 plugin, Class<?> adClass, Class<?> adapterClass, p_2 filter) {
        adapters.add(new AdapterEntry(plugin, adClass, adapterClass, filter));
    }

    public static void registerActionHandlerFactory(String command, c0_2 factory) {
        actionHandlerFactories.put(command, factory);
    }

    public static d0_2 getActionHandler(String command) {
        c0_2 factory = actionHandlerFactories.get(command);
        return factory == null ? null : factory.getHandler();
    }

    /** Requests ads of a type: the callback gets one session, or an error. */
    public static void j(Context context, Class<?> adClass, h0_2 metadata, c_2 callback) {
        if (!isInitialized()) {
            callback.a(null, new u(YASAds.class.getName(), "Yahoo Mobile SDK is not initialized", -3), true);
            return;
        }
        String content = placeholderContent;
        Map meta = metadata == null || metadata.c == null ? Collections.emptyMap() : metadata.c;
        r_2 adContent = new r_2(content, meta);
        List<AdapterEntry> candidates = new ArrayList<>();
        for (AdapterEntry entry : adapters) {
            if (entry.adClass == adClass) {
                candidates.add(entry);
            }
        }
        for (AdapterEntry entry : candidates) {
            if (entry.filter.a(adContent)) {
                try {
                    b_2 adapter = (b_2) entry.adapterClass.getDeclaredConstructor().newInstance();
                    adapter.prepare(adContent);
                    callback.a(new f(adapter, content), null, true);
                } catch (ReflectiveOperationException e) {
                    callback.a(null, new u(YASAds.class.getName(), "Could not create adapter: " + e, -3), true);
                }
                return;
            }
        }
        callback.a(null, new u(YASAds.class.getName(), "No adapter found for ad type " + adClass.getSimpleName(), -3), true);
    }
}
