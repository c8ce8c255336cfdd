/*
 * Builds a new AppBackgroundDetector on each call, giving it the logger that DiLogLayer takes from
 * the container. The shared instance holds no state.
 */
package app.sdk.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;

public final class AppBackgroundDetectorFactory implements ClassFactory {
    public static final AppBackgroundDetectorFactory instance = new AppBackgroundDetectorFactory();

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return new AppBackgroundDetector(DiLogLayer.getLoggerFrom(diConstructor));
    }
}
