/*
 * On each subscription, sends the code through AdApi's registerInviteCode and hands the call's
 * outcome to the emitter through ResponseForwardErrorCallback.
 */
package app.currency.ui;

import com.google.gson.JsonObject;

import app.api.AdApi;
import app.network.callbacks.ResponseForwardErrorCallback;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/** The request source of a friend's invite code, sent once from the invite code page. */
public final class InviteCodeRequest implements SingleOnSubscribe<JsonObject> {
    public final String code;

    public InviteCodeRequest(String code) {
        this.code = code;
    }

    @Override
    public void subscribe(SingleEmitter<JsonObject> emitter) {
        // Every subscription enqueues a new call, so resubscribing sends the code again.
        AdApi.getApi().registerInviteCode(code).enqueue(new ResponseForwardErrorCallback(emitter));
    }
}
