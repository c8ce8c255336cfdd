package ad.request;

import bl.b_2;
import bl.d_2;
import bl.x_2;

import nf.r_2;

import r6.i_2;

/**
 * Forwards the JSON body of a successful response to the emitter; a failed status or an empty body
 * becomes an error with an empty message.
 */
public final class DataCallback
implements d_2<i_2> {

    public final r_2<i_2>
    callback;

    @Override
    public final void b(
            b_2<i_2> call,
            x_2<i_2> response
    ) {

        kotlin.jvm.internal.Intrinsics
            .checkNotNullParameter
                (call, "call");

        kotlin.jvm.internal.Intrinsics
            .checkNotNullParameter
                (response, "response");

        r_2<i_2> c = callback;

        // Successful response
        if(response.a()){

            // If we got json, pass it on
            i_2 g2 = response.b;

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
     * Transport failures only null-check their arguments and never reach the emitter, so a
     * subscriber gets no terminal event.
     */
    @Override
    public final void c(
        b_2<i_2> call,
        Throwable throwable
    ) {

        kotlin.jvm.internal.Intrinsics
            .checkNotNullParameter
                (call, "call");

        kotlin.jvm.internal.Intrinsics
            .checkNotNullParameter
                (throwable, "throwable");

        // Failures are not forwarded to the emitter
    }

    public DataCallback(
            r_2<i_2> emitter)
    {
        callback = emitter;
    }
}
