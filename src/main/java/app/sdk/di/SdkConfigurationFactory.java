/*
 * Returns a new, default-constructed SdkConfiguration on each call and never reads from the
 * container.
 */
package app.sdk.di;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class SdkConfigurationFactory implements ClassFactory {
    public static final SdkConfigurationFactory instance = new SdkConfigurationFactory();

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return new SdkConfiguration();
    }
}
