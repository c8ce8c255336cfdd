package ad.request;

import bl.b_2;
import bl.d_2;
import bl.x_2;

import nf.r_2;

import r6.i_2;

/**
 * Same forwarding rules as DataCallback: a body goes to b, and a failed status or an empty body
 * goes to a with an empty message.
 */
public final class DataCallbackC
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
     * Network failures are dropped after the null checks; the emitter is left without an error or
     * a result.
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

    }

    public DataCallbackC(
        r_2<i_2> emitter)
    {
        callback = emitter;
    }
}
