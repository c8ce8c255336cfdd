package ad.house;

import bl.b_2;
import bl.d_2;
import bl.x_2;

import nf.r_2;

import r6.i_2;

/**
 * Same forwarding rules as AdConfigCallback: a JSON body goes to b, a failed status or a missing
 * body goes to a.
 */
public final class AdConfigCallbackAlt
implements d_2<i_2> {

    public final r_2<i_2>
    delegate;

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

        r_2<i_2> c = delegate;

        // Successful response
        if(response.a()) {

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
     * Transport failures never reach the emitter, so a subscriber waiting on it gets no terminal
     * event here.
     */
    @Override
    public final void c(
            b_2<i_2> call,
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
            r_2<i_2> emitter)
    {
        delegate = emitter;
    }
}
