package app.network.callbacks;

import app.network.HttpErrorMapper;
import logging.Logger2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Logs the detail list body, then forwards it; an unsuccessful response is turned into a Throwable
 * by HttpErrorMapper.
 */
public final class XcDetailListCallback implements bl.d_2<r6.i_2> {
    public final nf.r_2<r6.i_2> callback;

    public XcDetailListCallback(nf.r_2<r6.i_2> callback) {
        this.callback = callback;
    }

    @Override
    public final void b(@NotNull bl.b_2<r6.i_2> call, @NotNull bl.x_2<r6.i_2> response) {
        Unit result;
        nf.r_2<r6.i_2> emitter = this.callback;
        if (response.a()) {
            r6.i_2 item = response.b;
            if (item != null) {
                // The body is logged before it is emitted, so it appears in the log even if a
                // downstream handler fails.
                Logger2.log("getXcDetailList " + item);
                ((zf.a_2.a_3) emitter).b(item);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            // A successful response with no body is reported with an empty Throwable instead,
            // since there is nothing to map.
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
