package ad.house;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import nf.r_2;

import com.google.gson.JsonObject;

/**
 * Same forwarding rules as AdConfigCallback: a JSON body goes to b, a failed status or a missing
 * body goes to a.
 */
public final class AdConfigCallbackAlt
implements Callback<JsonObject> {

    public final r_2<JsonObject>
    delegate;

    @Override
    public final void onResponse(
            Call<JsonObject> call,
            Response<JsonObject> response
    ) {
        kotlin.jvm.internal.Intrinsics
                .checkNotNullParameter
                        (call, "call");

        kotlin.jvm.internal.Intrinsics
                .checkNotNullParameter
                        (response, "response");

        r_2<JsonObject> c = delegate;

        // Successful response
        if(response.isSuccessful()) {

            // If we got json, pass it on
            JsonObject g2 = response.body();

            if(g2!= null) {
                ((zf.a_2.a_3) c).b(g2);
            }

            // Successful response without a body
            else {
                ((zf.a_2.a_3) c).a(new Throwable(""));
            }
        }

        // Unsuccessful response
        else {
            ((zf.a_2.a_3) c).a(new Throwable(""));
        }
    }

    /**
     * Transport failures never reach the emitter, so a subscriber waiting on it gets no terminal
     * event here.
     */
    @Override
    public final void onFailure(
            Call<JsonObject> call,
            Throwable throwable
    ) {

        kotlin.jvm.internal.Intrinsics
                .checkNotNullParameter(
                        call, "call"
                );

        kotlin.jvm.internal.Intrinsics
                .checkNotNullParameter(
                        throwable, "throwable"
                );

        // Failures are not forwarded to the emitter
    }

    public AdConfigCallbackAlt(
            r_2<JsonObject> emitter)
    {
        delegate = emitter;
    }
}
