/*
 * Reads a failed Retrofit reply's error body into a ServerError that holds its status and message.
 * handle later logs any request error and toasts its message through whatever Context the host
 * yields; toError builds the error and handle consumes it.
 */
package app.network;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Turns an error reply of the backend into a Throwable that carries the server's message, and shows
 * such an error to the user.
 */
public final class HttpErrorMapper {
    public static final HttpErrorMapper INSTANCE = new HttpErrorMapper();
    private static final String TAG = HttpErrorMapper.class.getSimpleName();

    /** An error the server replied with: its HTTP status and its message. */
    public static final class ServerError extends RuntimeException {
        /**
         * The HTTP status of the reply, e.g. 404; the message beside it may be empty.
         */
        public final int code;

        public ServerError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private HttpErrorMapper() {
    }

    /**
     * The error body is read as {"message": "..."}; a body that is not such JSON becomes the
     * message as it is.
     */
    public static Throwable toError(Response<?> response) {
        // Stays empty when the body is missing or cannot be read at all.
        String message = "";
        // A null errorBody is allowed here: try-with-resources skips closing a null resource, and
        // the text becomes empty.
        try (ResponseBody body = response.errorBody()) {
            String text = body != null ? body.string() : "";
            // Set to the raw text before parsing, so when parseString throws on a body that is not
            // JSON, the raw text is kept as the message.
            message = text;
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                JsonElement value = ((JsonObject) json).get("message");
                // A JSON object without message, or with a null one, gives an empty message, e.g.
                // {"error":1} becomes "".
                message = value != null && !value.isJsonNull() ? value.getAsString() : "";
            }
        } catch (Exception e) {
            Log.w(TAG, "unreadable error body", e);
        }
        return new ServerError(response.code(), message);
    }

    /**
     * Logs the error and, when show is set and the error has a message, shows that message on the
     * host's screen.
     */
    public static void handle(Object host, Throwable e, boolean show) {
        Log.w(TAG, "request failed: " + e);
        if (!show) {
            return;
        }
        // Only a Context, Dialog or View yields a context; any other host, or null, is logged but
        // shows nothing.
        Context context = null;
        if (host instanceof Context) {
            context = (Context) host;
        } else if (host instanceof Dialog) {
            context = ((Dialog) host).getContext();
        } else if (host instanceof View) {
            context = ((View) host).getContext();
        }
        String message = e.getMessage();
        if (context != null && message != null && !message.isEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
