/*
 * Supplies the loggingEnabled flag fixed at construction and ignores the container.
 */
package app.sdk.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class LoggingEnabledFactory implements ClassFactory {
    public final boolean loggingEnabled;

    public LoggingEnabledFactory(boolean z) {
        this.loggingEnabled = z;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        // Autoboxing turns the primitive into the Boolean type that its registration declares.
        return this.loggingEnabled;
    }
}
