package ad.request;

import app.api.AdApi;

import app.network.callbacks.RedeemRateCache;
import app.network.callbacks.ResponseForwardErrorCallback;

import retrofit2.Call;

import nf.r_2;
import nf.t_2;

/**
 * Observable source that starts one API call per subscription, chosen by mode.
 */
public final class AdFetchObservable
implements t_2 {

    public final int mode; // 0 requests the house ads, any other value the ad request
    public final int param;

    public AdFetchObservable(int param, int mode) {
        this.mode = mode;
        this.param = param;
    }

    @Override
    public final void subscribe(r_2 emitter) {
        // Mode 0 sends the house-ad request through DataCallback; any other value sends the ad
        // request through ResponseForwardErrorCallback.
        switch(mode) {

            case 0: {
                Call houseCall =
                    AdApi.INSTANCE
                        .getApi()
                        .fetchHouseAds(param);

                houseCall.enqueue(
                    new DataCallback(emitter));

                return;
            }

            default: {
                // rateCache is fetched but not used in this branch.
                RedeemRateCache rateCache = RedeemRateCache.INSTANCE;

                AdApi api = AdApi.INSTANCE;

                Call adCall =
                api.getApi().fetchAdRequest(param);

                adCall.enqueue(
                        new ResponseForwardErrorCallback(
                                emitter
                        )
                );

                return;
            }
        }
    }
}
