/*
 * Holds the one Retrofit service and rebuilds it when the server setting changes. getApi is
 * synchronized over the two static fields, so a caller gets a service built for the URL it has
 * just read, which baseUrl has normalized. retryOrError is the shared retry decision for
 * retryWhen, counting attempts in the AtomicInteger the caller passes.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import app.network.HttpErrorMapper;

import io.reactivex.rxjava3.core.Flowable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.reactivestreams.Publisher;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend connection: one Retrofit service (Gson replies, OkHttp transport) and the retry rule
 * every request stream shares.
 */
public final class AdApi {
    public static final AdApi INSTANCE = new AdApi();

    /**
     * The one setting that names the backend: the system property holding its base URL. Without
     * it the app talks to a server on this machine.
     */
    public static final String SERVER_URL = "z7.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    /** A failed request is sent again this many times before its error reaches the subscriber. */
    public static final int MAX_RETRIES = 3;
    /**
     * The base step of the pause: the nth retry waits n times this, so 500, 1000 and 1500 ms.
     */
    public static final long RETRY_DELAY_MS = 500L;

    private static ApiService api;
    private static String apiUrl;

    private AdApi() {
    }

    public static String baseUrl() {
        String url = System.getProperty(SERVER_URL, DEFAULT_SERVER_URL);
        // Retrofit needs a base URL that ends in a slash. A setting without one gets it added
        // here, so both spellings name the same service and compare equal in getApi.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The service for the current setting; it is built again when the setting has changed. Replies
     * are delivered on the main thread, as on a phone.
     */
    public static synchronized ApiService getApi() {
        String url = baseUrl();
        if (api == null || !url.equals(apiUrl)) {
            // One request at a time, in the order they are made: a reply never overtakes an
            // earlier one (what is read against the currency list is asked for after it).
            Dispatcher dispatcher = new Dispatcher();
            dispatcher.setMaxRequests(1);
            OkHttpClient client = new OkHttpClient.Builder()
                    .dispatcher(dispatcher)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new ApiHeaders())
                    .build();
            Handler main = new Handler(Looper.getMainLooper());
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            apiUrl = url;
        }
        return api;
    }

    /**
     * Used in retryWhen: a failed request is retried after a growing pause, up to MAX_RETRIES times
     * per counter; then, or at once for an error the server itself sent, the error goes on.
     */
    public static Publisher<?> retryOrError(Throwable throwable, AtomicInteger attempts) {
        // A ServerError does not use up a retry; it is passed on at once.
        if (!(throwable instanceof HttpErrorMapper.ServerError)) {
            // The counter is only ever increased, never reset here, so it bounds retries over the
            // life of the AtomicInteger passed in. A fresh counter per subscription gives
            // MAX_RETRIES each.
            int attempt = attempts.incrementAndGet();
            if (attempt <= MAX_RETRIES) {
                // The timer's single item makes retryWhen subscribe again; for example, the third
                // failure waits 1500 ms and the fourth gets the error.
                return Flowable.timer(RETRY_DELAY_MS * attempt, TimeUnit.MILLISECONDS);
            }
        }
        // An error returned to retryWhen ends the stream with this throwable.
        return Flowable.error(throwable);
    }
}
