/*
 * Starts one of two ad HTTP requests when the Single is subscribed, passes param to either one,
 * and lets a callback deliver the result to the emitter.
 */
package ad.request;

import app.api.AdApi;

import app.network.callbacks.ResponseForwardErrorCallback;

import retrofit2.Call;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class AdFetchObservable
implements SingleOnSubscribe {

    public final int mode; // 0 requests the house ads, any other value the ad request
    public final int param;

    public AdFetchObservable(int param, int mode) {
        this.mode = mode;
        this.param = param;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // enqueue runs the call asynchronously, so subscribe returns before the emitter receives
        // anything.
        switch(mode) {

            case 0: {
                Call houseCall =
                    AdApi.INSTANCE
                        .getApi()
                        .fetchHouseAds(param);

                // DataCallback completes the Single with the JSON body or with an error.
                houseCall.enqueue(
                    new DataCallback(emitter));

                return;
            }

            default: {

                AdApi api = AdApi.INSTANCE;

                Call adCall =
                api.getApi().fetchAdRequest(param);

                // Any mode other than 0, negative ones included, takes this branch.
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
