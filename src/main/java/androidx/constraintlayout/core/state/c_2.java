/*
 * Four request sources share this type, and the kind picks one. On subscribe, each sends its call
 * and hands the emitter to the callback that turns the reply into the Single's result. Kinds 0 to
 * 2 post SignInManager.params as the form and read it at subscribe time, so the map must already
 * hold that step's fields. Kind 3 and any other value fetch the lotto rounds.
 */
package androidx.constraintlayout.core.state;

import app.api.AdApi;
import app.network.callbacks.ResponseForwardErrorCallbackC;
import app.signup.AgeCalculationCallback;
import app.signup.ReceiptCallback;
import app.signup.ReplyCallback;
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
public final class c_2 implements SingleOnSubscribe<JsonObject> {
    /** Sends an SMS code to SignInManager's country and mobile number. */
    public static final c_2 y = new c_2(0);
    /** Makes SignInManager.params' user_pass the signed-in account's password. */
    public static final c_2 z = new c_2(1);
    /** Saves the profile in SignInManager.params; the reply's birth date sets the age. */
    public static final c_2 A = new c_2(2);
    /** The lotto rounds: the open one and the next ones. */
    public static final c_2 B = new c_2(3);

    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void subscribe(SingleEmitter<JsonObject> emitter) {
        // Each case returns after enqueueing, so one subscription sends exactly one request, and a
        // new subscription, as on a retry, sends it again.
        switch (kind) {
            case 0:
                AdApi.getApi().sendMobileCode((Map<String, String>) SignInManager.params).enqueue(new ReplyCallback(emitter));
                return;
            case 1:
                AdApi.getApi().changePassword((Map<String, String>) SignInManager.params).enqueue(new ReceiptCallback(emitter));
                return;
            case 2:
                // The same shared map is posted as for kinds 0 and 1; only the callback that reads
                // the reply differs.
                AdApi.getApi().updateProfile((Map<String, String>) SignInManager.params).enqueue(new AgeCalculationCallback(emitter));
                return;
            default:
                AdApi.getApi().getLottoInfo().enqueue(new ResponseForwardErrorCallbackC(emitter));
        }
    }
}
