// Stand-in for the Yahoo Mobile SDK's action runner of native ads (renamed into
// mivirix.DialogCallback): runs an action with its handler on a handler thread; message 2 is an
// action's result, after which the handler is released.
package mivirix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import android.content.Context;

import com.applovin.exoplayer2.a.t_2;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.d0_2;
import com.yahoo.ads.u;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DialogCallback {
    public static final int MSG_RESULT = 2;

    public static final class Request {
        public final String command;
        public final d0_2 actionHandler;

        public Request(String command, d0_2 actionHandler) {
            this.command = command;
            this.actionHandler = actionHandler;
        }
    }

    public static final class Result {
        public final Request request;
        public final u error;

        public Result(Request request, u error) {
            this.request = request;
            this.error = error;
        }
    }

    final HandlerThread thread = new HandlerThread(DialogCallback.class.getSimpleName());
    public final Handler handler;
    public final List<Result> results = new CopyOnWriteArrayList<>();

    public DialogCallback() {
        thread.start();
        handler = new Handler(thread.getLooper(), this::handleMessage);
    }

    /**
     * Runs the action with the handler registered for its command; the handler then hands its
     * result back. Null when no handler is registered.
     */
    public Request run(Context context, String command, JSONObject arguments, d0_2.a_2 callback) {
        d0_2 actionHandler = YASAds.getActionHandler(command);
        if (actionHandler == null) {
            return null;
        }
        Request request = new Request(command, actionHandler);
        actionHandler.a(context, callback, arguments);
        actionHandler.b(new t_2(this, request, 0));
        return request;
    }

    boolean handleMessage(Message msg) {
        if (msg.what == MSG_RESULT) {
            Result result = (Result) msg.obj;
            results.add(result);
            result.request.actionHandler.release();
            return true;
        }
        return false;
    }

    public void quit() {
        thread.quitSafely();
    }
}
