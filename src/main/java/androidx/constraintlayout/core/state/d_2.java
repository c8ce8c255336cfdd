/*
 * Two request sources share this type, chosen by kind. Kind 0 posts SignInManager.params to the
 * e-mail code check and lets AnswerCallback settle the emitter. Every other kind asks for the
 * currency list, which CurrencyListCallback reads. Nothing is sent until a Single subscribes, and
 * each subscription sends its own request.
 */
package androidx.constraintlayout.core.state;

import app.api.AdApi;
import app.network.callbacks.CurrencyListCallback;
import app.signup.AnswerCallback;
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
public final class d_2 implements SingleOnSubscribe<JsonObject> {
    /** Checks the e-mail code in SignInManager.params; an existing account is signed in by it. */
    public static final d_2 v = new d_2(0);
    /** The currencies with their value per USD now and their change over a day (the XC rates' base). */
    public static final d_2 x = new d_2(1);

    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void subscribe(SingleEmitter<JsonObject> emitter) {
        switch (kind) {
            case 0:
                // The map is read here, at subscribe time, so the e-mail and its code must already
                // be in it.
                AdApi.getApi().verifyEmailCode((Map<String, String>) SignInManager.params).enqueue(new AnswerCallback(emitter));
                return;
            default:
                AdApi.getApi().getCurrencyList().enqueue(new CurrencyListCallback(emitter));
        }
    }
}
