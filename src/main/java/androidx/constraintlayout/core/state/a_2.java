/*
 * subscribe switches on kind each time it runs, so every subscriber to a Single built from q, r or
 * t sends its own request. Each request uses whatever form SignInManager.params or
 * RedeemRateCache.cacheMap holds at that moment. enqueue returns before the reply arrives, so the
 * emitter is handed to the callback, which receives the reply later.
 */
package androidx.constraintlayout.core.state;

import app.api.AdApi;
import app.network.callbacks.RedeemRateCache;
import app.network.callbacks.ResponseForwardErrorCallbackB;
import app.signup.ConfirmCallback;
import app.signup.PreferenceSaveCallback;
import app.signup.SignInManager;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.Map;

/**
 * The app's merged request sources (R8 lambda group): each kind sends one request when a Single
 * subscribes and hands the reply to the callback that reads it.
 */
@SuppressWarnings("unchecked")
public final class a_2 implements SingleOnSubscribe<JsonObject> {
    /** E-mail sign-in with the form SignInManager built (e-mail, password, ids, sign-up type, device, push key). */
    public static final a_2 q = new a_2(0);
    /** Confirms the SMS code for SignInManager's country and mobile number; the number is then saved. */
    public static final a_2 r = new a_2(1);
    /** Redeem submit with the form in RedeemRateCache.cacheMap. */
    public static final a_2 t = new a_2(2);

    /**
     * 0 selects sign-in and 1 the SMS confirmation; any other value, not only t's 2, sends the
     * redeem request.
     */
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void subscribe(SingleEmitter<JsonObject> emitter) {
        switch (kind) {
            case 0:
                // The shared form is read at subscription, not when q is created, so
                // SignInManager.params has to be filled before anything subscribes.
                AdApi.getApi().signIn((Map<String, String>) SignInManager.params).enqueue(new ConfirmCallback(emitter));
                return;
            case 1:
                AdApi.getApi().confirmMobile((Map<String, String>) SignInManager.params).enqueue(new PreferenceSaveCallback(emitter));
                return;
            default:
                AdApi.getApi().redeem((Map<String, String>) RedeemRateCache.cacheMap).enqueue(new ResponseForwardErrorCallbackB(emitter));
        }
    }
}
