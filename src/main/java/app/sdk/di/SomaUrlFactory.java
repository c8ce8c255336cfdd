/*
 * Gets the SOMA API URL by asking the container for GenericConfigProvider and reading the SOMA URL
 * from the configuration's URL set that the provider returns at call time.
 */
package app.sdk.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.remoteconfig.global.GenericConfigProvider;

public final class SomaUrlFactory implements ClassFactory {
    public static final SomaUrlFactory instance = new SomaUrlFactory();

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return diConstructor.get(GenericConfigProvider.class).getConfiguration().getConfigUrls().getSomaUrl();
    }
}
