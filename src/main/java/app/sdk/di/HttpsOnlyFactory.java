/*
 * Supplies the httpsOnly flag fixed at construction, whatever the container holds.
 */
package app.sdk.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class HttpsOnlyFactory implements ClassFactory {
    public final boolean httpsOnly;

    public HttpsOnlyFactory(boolean z) {
        this.httpsOnly = z;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        // The primitive is autoboxed to Boolean, which matches the Boolean.class key it is
        // registered under.
        return this.httpsOnly;
    }
}
