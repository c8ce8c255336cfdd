/*
 * Four request sources share this type, chosen by kind; each sends one call on subscribe and
 * passes the emitter to the callback that reads the reply. Only kind 0 uses SignInManager.params;
 * the others send no form. Kind 3 and any unknown kind end in the redeem-fee request, since that
 * is the default branch.
 */
package androidx.constraintlayout.core.state;

import app.api.AdApi;
import app.network.callbacks.ResponseForwardErrorCallbackD;
import app.network.callbacks.ResponseForwardErrorCallbackE;
import app.network.callbacks.XcRateCallback;
import app.signup.DeliveryCallback;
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
public final class e_2 implements SingleOnSubscribe<JsonObject> {
    /** Sends (again) the code for the e-mail in SignInManager.params. */
    public static final e_2 r = new e_2(0);
    /** The tutorial's XCash reward. */
    public static final e_2 s = new e_2(1);
    /** The home screen's notices. */
    public static final e_2 u = new e_2(2);
    /** The redeem tiers and each tier's fee per minute (getXcToCurrencyRate). */
    public static final e_2 v = new e_2(3);

    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void subscribe(SingleEmitter<JsonObject> emitter) {
        // Every case returns after enqueueing, so each subscription sends one request, and a
        // re-subscription sends it again.
        switch (kind) {
            case 0:
                // The map is read at this moment, so a resend carries whatever e-mail the map
                // holds when the new subscription starts.
                AdApi.getApi().sendEmailCode((Map<String, String>) SignInManager.params).enqueue(new DeliveryCallback(emitter));
                return;
            case 1:
                AdApi.getApi().getTutorialReward().enqueue(new ResponseForwardErrorCallbackE(emitter));
                return;
            case 2:
                AdApi.getApi().getMainNotices().enqueue(new ResponseForwardErrorCallbackD(emitter));
                return;
            default:
                AdApi.getApi().getXcToCurrencyRate().enqueue(new XcRateCallback(emitter));
        }
    }
}
