package ad.house;

import http.Call;
import http.Callback;
import http.Response;

import kotlin.Unit;
import models.AdResponse2;
import reactive.Emitter;

public final class ApiResponseCallback implements Callback<AdResponse2> {
    public final Emitter<AdResponse2> emitter;
    public ApiResponseCallback(Emitter<AdResponse2> emitter) {
        this.emitter = emitter;
    }

    // Failures are ignored; the emitter is not signalled.
    @Override
    public final void onFailure(Call<AdResponse2> call, Throwable th) {
    }

    /**
     * The emitter receives exactly one signal for each response: success with a non-null body, or
     * an error.
     */
    @Override
    public final void onResponse(Call<AdResponse2> call, Response<AdResponse2> response) {
        if (response.isSuccessful()) {
            AdResponse2 body = response.body;
            Unit unit;
            // A successful status with an empty body is still reported as an error, so subscribers
            // never get null.
            if (body != null) {
                this.emitter.onSuccess(body);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                this.emitter.onError(new Throwable(""));
                return;
            }
            return;
        }
        // A non-successful HTTP status is turned into an error with an empty message.
        this.emitter.onError(new Throwable(""));
    }
}
