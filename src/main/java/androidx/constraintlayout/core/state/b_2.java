/*
 * Sends the sign-up request each time a Single subscribes, with SignInManager.params as the form,
 * and lets CompletionCallback settle the emitter. The switch has only a default branch, so every
 * kind does the same.
 */
package androidx.constraintlayout.core.state;

import app.api.AdApi;
import app.signup.CompletionCallback;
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
public final class b_2 implements SingleOnSubscribe<JsonObject> {
    /** Sign-up with the e-mail, its code, the password and the code's keys in SignInManager.params. */
    public static final b_2 r = new b_2(0);

    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void subscribe(SingleEmitter<JsonObject> emitter) {
        switch (kind) {
            default:
                // The params map is read when subscribe runs, not when r is made, so the form must
                // be filled before anything subscribes.
                AdApi.getApi().signUp((Map<String, String>) SignInManager.params).enqueue(new CompletionCallback(emitter));
        }
    }
}
