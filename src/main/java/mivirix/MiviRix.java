package mivirix;

import android.content.Context;

import cache.FileCache;
import com.yahoo.ads.b0_2;
import com.yahoo.ads.f0_2;
import com.yahoo.ads.k_2;

import java.io.File;

public final class MiviRix extends f0_2 {
    static {
        b0_2.f(MiviRix.class);
    }

    /**
     * Static, and replaced by each construction.
     */
    public static FileCache cache;

    public static Context appContext;

    public MiviRix(final Context context) {
        super(context, "com.yahoo.ads.yahoonativecontroller", "Yahoo Native Controller");
        MiviRix.appContext = context;
        File rootDirectory;
        try {
            rootDirectory = new File(context.getFilesDir(), "/com.yahoo.ads/YahooMiviRix/");
        } catch (final Exception e) {
            FileCache.logger.d("Error getting root cache directory", e);
            // A null root still reaches FileCache, so construction continues.
            rootDirectory = null;
        }
        cache = new FileCache(rootDirectory);
    }

    @Override
    public final void a() {
        k_2.b("yahoo/nativeAd-v1", new NativeAd.Factory());
        k_2.b("text/*-v1", new NativeTextComponent.Factory());
        k_2.b("image/*-v1", new NativeImageComponent.Factory());
        k_2.b("video/*-v1", new NativeVideoComponent.Factory());
        k_2.b("container/bundle-v1", new NativeBundleComponent.Factory());
        k_2.b("rule/yahoo-native-impression-v1", new NativeImpressionRule.Factory());
    }

    @Override
    public final boolean b() {
        cache.prepare();
        // Returns true unconditionally once prepare() returns.
        return true;
    }
}
