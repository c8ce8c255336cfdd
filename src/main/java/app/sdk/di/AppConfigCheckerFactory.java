/*
 * Builds an AppConfigChecker from the container's logger, the manifest entries captured at
 * construction and the AppMetaData resolved from the same container. AppMetaData is fetched
 * through diConstructor, so the container must be able to supply it when this factory runs. In
 * turn, AppMetaData needs the Application.
 */
package app.sdk.di;

import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.util.AppMetaData;

public final class AppConfigCheckerFactory implements ClassFactory {
    public final ExpectedManifestEntries expectedManifestEntries;

    public AppConfigCheckerFactory(ExpectedManifestEntries expectedManifestEntries) {
        this.expectedManifestEntries = expectedManifestEntries;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        ExpectedManifestEntries expectedManifestEntries = this.expectedManifestEntries;
        return new AppConfigChecker(DiLogLayer.getLoggerFrom(diConstructor), expectedManifestEntries, diConstructor.get(AppMetaData.class));
    }
}
