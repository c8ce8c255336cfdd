package ad.house;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import nf.r_2;

import com.google.gson.JsonObject;

/**
 * Retrofit-style callback that forwards the JSON body of a successful response to the emitter.
 */
public final class AdConfigCallback
implements Callback<JsonObject> {

    public final r_2<JsonObject>
    delegate;

    /**
     * Both a failed status and an empty successful body are reported as errors with an empty
     * message.
     */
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
     * Network failures only have their arguments null-checked, so the emitter never terminates on
     * this path.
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

    public AdConfigCallback(
            r_2<JsonObject> emitter)
    {
        delegate = emitter;
    }
}
