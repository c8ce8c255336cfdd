/*
 * Fills a DiRegistry, passed to accept, with the core SDK dependencies: two named Boolean flags,
 * the Application, the named SOMA URL string and six singleton factories. The flags, the
 * Application and the manifest entries are captured in the constructor and wrapped in small
 * per-value factories. Factories without state reuse their shared instances. Several factories
 * call back into the container for their own inputs: AppConfigChecker needs AppMetaData, which
 * needs Application. The SOMA URL needs a GenericConfigProvider, which this registrar does not
 * register.
 */
package app.sdk.di;

import android.app.Application;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;
import com.smaato.sdk.core.util.fi.Consumer;

public final class SdkDependencyRegistrar implements Consumer {
    public final Application application;
    public final ExpectedManifestEntries expectedManifestEntries;
    public final boolean httpsOnly;
    public final boolean loggingEnabled;

    /**
     * httpsOnly comes first and loggingEnabled second, so swapping the two booleans still compiles
     * but silently exchanges their meanings.
     */
    public SdkDependencyRegistrar(boolean z, boolean z2, Application application, ExpectedManifestEntries expectedManifestEntries) {
        this.httpsOnly = z;
        this.loggingEnabled = z2;
        this.application = application;
        this.expectedManifestEntries = expectedManifestEntries;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        boolean z = this.httpsOnly;
        boolean z2 = this.loggingEnabled;
        Application application = this.application;
        ExpectedManifestEntries expectedManifestEntries = this.expectedManifestEntries;
        // The consumer must be applied to a DiRegistry; any other argument throws
        // ClassCastException before anything is registered.
        DiRegistry diRegistry = (DiRegistry) obj;
        // Both flags have type Boolean, so their names tell them apart. Callers must resolve them
        // with these exact strings.
        diRegistry.registerFactory("https_only", Boolean.class, new HttpsOnlyFactory(z));
        diRegistry.registerFactory("name_is_logging_enabled", Boolean.class, new LoggingEnabledFactory(z2));
        diRegistry.registerFactory(Application.class, new ApplicationFactory(application));
        // Unlike the six registrations below, the URL goes through registerFactory rather than
        // registerSingletonFactory.
        diRegistry.registerFactory("SOMA_API_URL", String.class, SomaUrlFactory.instance);
        diRegistry.registerSingletonFactory(AppMetaData.class, AppMetaDataFactory.instance);
        diRegistry.registerSingletonFactory(SdkConfigHintBuilder.class, SdkConfigHintBuilderFactory.instance);
        diRegistry.registerSingletonFactory(AppConfigChecker.class, new AppConfigCheckerFactory(expectedManifestEntries));
        diRegistry.registerSingletonFactory(AppBackgroundDetector.class, AppBackgroundDetectorFactory.instance);
        diRegistry.registerSingletonFactory(HeaderUtils.class, HeaderUtilsFactory.instance);
        diRegistry.registerSingletonFactory(SdkConfiguration.class, SdkConfigurationFactory.instance);
    }
}
