/*
 * Ignores the container and returns a new SdkConfigHintBuilder on each call. The shared instance
 * keeps no state.
 */
package app.sdk.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;

public final class SdkConfigHintBuilderFactory implements ClassFactory {
    public static final SdkConfigHintBuilderFactory instance = new SdkConfigHintBuilderFactory();

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return new SdkConfigHintBuilder();
    }
}
