/*
 * Ignores the container and returns a new HeaderUtils on each call. The shared instance holds no
 * state.
 */
package app.sdk.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.HeaderUtils;

public final class HeaderUtilsFactory implements ClassFactory {
    public static final HeaderUtilsFactory instance = new HeaderUtilsFactory();

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return new HeaderUtils();
    }
}
