/*
 * Request sources for the session and home screens and one consent callback share this type,
 * selected by kind. On subscribe, each kind sends one call and hands the emitter to its callback.
 * Kind 6 and any kind without its own case go to the default branch, the country and age request.
 * Kind 5 reads the push key from AppSettings and kind 7 the access token from AppPreferences when
 * subscribe runs, so both must be stored before subscribing. onConsentFormLoadFailure does not
 * look at kind and only writes a log line.
 */
package androidx.constraintlayout.core.state;

import app.api.AdApi;
import app.network.callbacks.RedeemRateCache;
import app.network.callbacks.ResponseForwardCallback;
import app.network.callbacks.XcRateMetaCallback;
import app.session.UserInfoCallback;
import app.settings.AppPreferences;
import app.settings2.AppSettings;
import app.signup.OutcomeCallback;
import app.signup.ProcessCallback;
import app.signup.ResultCallback;

import com.google.gson.JsonObject;

import consent.ConsentFormLoadFailureListener;
import consent.FormError;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import logging.Logger2;

/**
 * The app's merged request sources (R8 lambda group): each kind sends one request when a Single
 * subscribes and hands the reply to the callback that reads it. Kind v is the consent form's
 * load-failure listener.
 */
public final class f implements SingleOnSubscribe<JsonObject>, ConsentFormLoadFailureListener {
    /** The home feed. */
    public static final f t = new f(0);
    /** The consent form could not be loaded: logged, the app goes on without it. */
    public static final f v = new f(2);
    /** XCash per unit of each currency, second by second, for this minute and the next ones. */
    public static final f w = new f(3);
    /** The signed-in user: profile, XCash, wallets, settings and the information message. */
    public static final f x = new f(4);
    /** Sends the stored push key for the signed-in user. */
    public static final f y = new f(5);
    /** The user's country and age. */
    public static final f z = new f(6);
    /** Signs the account out on the server: its token signs nobody in any more. */
    public static final f A = new f(7);

    /**
     * The kind is fixed at construction; subscribe switches on it on every call, so one shared
     * instance always sends the same request.
     */
    public final int kind;

    public f(int kind) {
        this.kind = kind;
    }

    @Override
    public final void subscribe(SingleEmitter<JsonObject> emitter) {
        switch (kind) {
            case 0:
                AdApi.getApi().getFeed().enqueue(new ResponseForwardCallback(emitter));
                return;
            case 3:
                // RedeemRateCache.xcRateMetaList is read at subscribe time, so the callback gets
                // whichever list object the cache holds at that moment.
                AdApi.getApi().getXcRateMeta().enqueue(new XcRateMetaCallback(emitter, RedeemRateCache.xcRateMetaList, RedeemRateCache.INSTANCE::buildXcRateSlots));
                return;
            case 4:
                AdApi.getApi().getUserInfo().enqueue(new UserInfoCallback(emitter));
                return;
            case 5:
                // The key is read when subscribe runs; what AppSettings holds then is what goes to
                // the server.
                AdApi.getApi().updatePushKey(AppSettings.instance.getPushKey()).enqueue(new ResultCallback(emitter));
                return;
            case 7:
                // the token goes with the request as it is now, before sign-out clears it
                AdApi.getApi().signOut("Bearer " + AppPreferences.INSTANCE.getAccessToken()).enqueue(new ProcessCallback(emitter));
                return;
            default:
                AdApi.getApi().getCountryAge().enqueue(new OutcomeCallback(emitter));
        }
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        // The code and message are joined into one line; for example, code 2 with message m logs
        // "consent form load failure [2] m". Nothing is rethrown.
        Logger2.log("consent form load failure [" + error.getErrorCode() + "] " + error.getMessage());
    }
}
