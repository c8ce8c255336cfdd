/*
 * Builds AppMetaData from the Application and the logger that the container resolves. An
 * Application factory therefore has to be reachable through the same container when this runs.
 */
package app.sdk.di;

import android.app.Application;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.util.AppMetaData;

public final class AppMetaDataFactory implements ClassFactory {
    public static final AppMetaDataFactory instance = new AppMetaDataFactory();

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return new AppMetaData(diConstructor.get(Application.class), DiLogLayer.getLoggerFrom(diConstructor));
    }
}
