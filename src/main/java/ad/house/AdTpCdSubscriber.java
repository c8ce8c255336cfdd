/*
 * Serves one id two ways: as a Single source, subscribing enqueues the getAdTpCd request for that
 * id and hands the emitter to AdConfigCallback; as a predicate, it checks a map against that id.
 */
package ad.house;

import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.smaato.sdk.core.util.fi.Predicate;

import app.api.AdApi;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.Map;

public final class AdTpCdSubscriber implements SingleOnSubscribe, Predicate {
    public final String adTpCdId;
    public AdTpCdSubscriber(String adTpCdId) {
        this.adTpCdId = adTpCdId;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        String str = this.adTpCdId;
        AdApi.INSTANCE.getApi().getAdTpCd(str).enqueue(new AdConfigCallback(emitter));
    }

    @Override
    public final boolean test(Object obj) {
        // The argument is cast to Map, so passing anything else throws ClassCastException.
        return VersionBasedDnsResourceCache.a(this.adTpCdId, (Map) obj);
    }
}
