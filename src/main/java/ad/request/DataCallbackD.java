package ad.request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import nf.r_2;

import com.google.gson.JsonObject;

/**
 * Same forwarding rules as DataCallback: JSON bodies go to b, failed statuses and empty bodies go
 * to a.
 */
public final class DataCallbackD
implements Callback<JsonObject> {

    public final r_2<JsonObject>
    callback;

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

        r_2<JsonObject> c = callback;

        // Successful response
        if(response.isSuccessful()){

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
     * Failures here only check their arguments; nothing is emitted, so the subscription stays
     * open.
     */
    @Override
    public final void onFailure(
            Call<JsonObject> call,
            Throwable throwable
    ) {

        kotlin.jvm.internal.Intrinsics
            .checkNotNullParameter
                (call, "call");

        kotlin.jvm.internal.Intrinsics
                .checkNotNullParameter
                        (throwable, "throwable");
    }

    public DataCallbackD(
            r_2<JsonObject> emitter)
    {
        callback = emitter;
    }
}
