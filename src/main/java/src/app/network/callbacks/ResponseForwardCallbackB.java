package app.network.callbacks;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Passes a successful, non-empty response body straight to the emitter without reading it.
 */
public final class ResponseForwardCallbackB implements bl.d_2<r6.i_2> {
    public final nf.r_2<r6.i_2> callback;

    public ResponseForwardCallbackB(nf.r_2<r6.i_2> callback) {
        this.callback = callback;
    }

    @Override
    public final void b(@NotNull bl.b_2<r6.i_2> call, @NotNull bl.x_2<r6.i_2> response) {
        Unit unit;
        nf.r_2<r6.i_2> emitter = this.callback;
        // A non-successful response and a missing body both give the emitter a Throwable with an
        // empty message.
        if (response.a()) {
            r6.i_2 item = response.b;
            if (item != null) {
                ((zf.a_2.a_3) emitter).b(item);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }

            // The result is null only when the body was missing.
            if (unit == null) {
                ((zf.a_2.a_3) emitter).a(new Throwable(""));
            }
        } else {
            ((zf.a_2.a_3) emitter).a(new Throwable(""));
        }
    }

    @Override
    public final void c(@NotNull bl.b_2<r6.i_2> call, @NotNull Throwable throwable) {
        // Failures are not passed on to the emitter
    }
}
