package app.network.callbacks;

import app.network.HttpErrorMapper;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards a successful body to the emitter; an unsuccessful response is turned into a Throwable
 * by HttpErrorMapper.
 */
public final class ResponseForwardErrorCallbackD implements bl.d_2<r6.i_2> {
    public final nf.r_2<r6.i_2> callback;

    public ResponseForwardErrorCallbackD(nf.r_2<r6.i_2> callback) {
        this.callback = callback;
    }

    @Override
    public final void b(@NotNull bl.b_2<r6.i_2> call, @NotNull bl.x_2<r6.i_2> response) {
        Unit result;
        nf.r_2<r6.i_2> emitter = this.callback;
        if (response.a()) {
            r6.i_2 item = response.b;
            if (item != null) {
                ((zf.a_2.a_3) emitter).b(item);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }

            // A successful response with no body has nothing to map, so it is reported with an
            // empty Throwable instead.
            if (result == null) {
                ((zf.a_2.a_3) emitter).a(new Throwable(""));
            }
        } else {
            // Only unsuccessful responses go through the mapper.
            Throwable throwable = HttpErrorMapper.toError(response);
            ((zf.a_2.a_3) emitter).a(throwable);
        }
    }

    @Override
    public final void c(@NotNull bl.b_2<r6.i_2> call, @NotNull Throwable throwable) {
        // Failures are not passed on to the emitter
    }
}
