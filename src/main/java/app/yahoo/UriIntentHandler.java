/*
 * Handles a JSON command listing candidate URIs and opens the first one that can be launched. An
 * entry asking for the internal browser goes to a custom tab, and otherwise a generic view intent
 * is used. On success it reports an event carrying the URI to the callback and stops; entries that
 * fail to parse or launch are skipped in order. The stored context is used for activity resolution
 * and as a fallback when none is supplied, and the second callback method posts a result message
 * onto a dialog handler.
 */
package app.yahoo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.safedk.android.utils.Logger;
import com.yahoo.ads.b0_2;
import com.yahoo.ads.d0_2;
import com.yahoo.ads.t_2;

import callback.UriEventCallback;

import customtab.CustomTabLauncher;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mivirix.DialogCallback;

public final class UriIntentHandler implements d0_2 {
    public final static b0_2 logger = new b0_2(UriIntentHandler.class.getSimpleName());
    public Context context;

    public UriIntentHandler(Context context) {
        this.context = context;
    }

    @Override
    public void a(Context resultContext, d0_2.a_2 resultCallback, JSONObject arguments) {
        // Null arguments end the call without notifying the callback.
        if (arguments == null) {
            logger.c("arguments cannot be null.");
            return;
        }
        // fallback to the application context if resultContext is missing
        if (resultContext == null) {
            logger.a("No context provided.  Falling back to application context.");
            resultContext = context;
        }
        try {
            JSONArray uris = arguments.getJSONArray("uris");
            // Earlier entries win: the loop returns after the first successful launch, so later
            // entries are never tried.
            for (int i = 0; i < uris.length(); i++) {
                try {
                    JSONObject uriElement = uris.getJSONObject(i);
                    String uri = uriElement.getString("uri");
                    //internal browser type
                    boolean isCustomTabType = "internalBrowser".equalsIgnoreCase(uriElement.optString("type", null));
                    // If d() on t_2 returns false or the launcher returns false, the same URI is
                    // retried through launchUri in the next branch.
                    if (isCustomTabType && new t_2(resultContext).d() && CustomTabLauncher.launch(resultContext, uri)) {
                        if (b0_2.h(3)) {
                            logger.a(String.format("Launched custom tab activity for uri = %s", uri));
                        }
                        HashMap parameters = new HashMap<>();
                        parameters.put("URI", uri);
                        ((UriEventCallback) resultCallback).b("customTabOpen", parameters);

                        return;

                    } else if (launchUri(resultContext, uri)) {
                        if (b0_2.h(3)) {
                            logger.a(String.format("Fired intent for uri = %s", uri));
                        }
                        HashMap parameters = new HashMap<>();
                        parameters.put("URI", uri);
                        ((UriEventCallback) resultCallback).b("adLeftApplication", parameters);
                        return;

                    }


                } catch (JSONException je) {
                    // A malformed entry only skips itself, and the loop continues with the next
                    // one.
                    logger.d("An error occurred parsing a URI element.", je);
                }
            }
            // This is reached when every entry was skipped or could not be launched, and in that
            // case the callback receives no event.
            logger.a("No uri could be used.");
            // could not open any of the URI elements in the command

        } catch (JSONException je) {
            // A missing or non-array uris key aborts the whole command before any entry is tried.
            logger.d("An error occurred parsing the URI elements.", je);
        }
    }

    @Override
    public void release() {
        logger.a("release called.");
    }

    @Override
    public void b(d0_2.b_2 result) {
        com.applovin.exoplayer2.a.t_2 _tmp = (com.applovin.exoplayer2.a.t_2) result;
        DialogCallback privateListener = (DialogCallback) _tmp.d;
        DialogCallback.Request yas = (DialogCallback.Request) _tmp.e;
        Handler handler = privateListener.handler;
        // Message code 2 carries a result built from the request with a null second value, and it
        // is handled on the handler's thread.
        handler.sendMessage(handler.obtainMessage(2, new DialogCallback.Result(yas, null)));
    }

    public boolean launchUri(Context context, String uri) {
        if (text.TextChecks.isEmpty(uri)) {
            logger.a("Empty string passed for uri.");
            return false;
        }

        if (context == null) {
            logger.a("context cannot be null");
            return false;
        }

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        if (!(context instanceof Activity)) {
            // starting an activity from a non-Activity context needs a new task
            intent.addFlags(268435456);
        }

        // Resolution uses the stored context's package manager rather than the passed one, so the
        // stored context must be non-null even when a valid context is passed in.
        if (intent.resolveActivity(this.context.getPackageManager()) == null) {
            if (b0_2.h(3)) {
                logger.a(String.format("No component could be found to handle uri = %s", uri));
            }
            return false;
        } else {
            // Only reached when some activity resolves the intent.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
            return true;
        }
    }
    /**
     * Logs the call and then starts the activity, doing nothing when the intent is null.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null) return;
        context.startActivity(intent);
    }
}
