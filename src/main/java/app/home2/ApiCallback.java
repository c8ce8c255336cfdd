package app.home2;

import bl.Call;
import bl.Callback;
import bl.Response;

import hh.Intrinsics;

import app.network.HttpErrorMapper;

import nf.Emitter;

import r6.AdResponse2;

import zf.ApiResult;

/**
 * Bridges the HTTP callback to a single-value emitter: exactly one success or error per response.
 */
public final class ApiCallback implements Callback<AdResponse2> {
    public final Emitter<AdResponse2> continuation;

    @Override // bl.Callback
    public final void onResponse(Call<AdResponse2> call, Response<AdResponse2> response) {
        Intrinsics.f(call, "call");
        Intrinsics.f(response, "response");
        Emitter<AdResponse2> emitter = continuation;
        if (response.isSuccessful()) {
            AdResponse2 body = response.body;
            if (body != null) {
                ((ApiResult.ApiCallback) emitter).onSuccess(body);
                return;
            }
            // A successful status with no body is still reported as an error, so subscribers never
            // get a null value.
            Throwable e = new Throwable("");
            ((ApiResult.ApiCallback) emitter).onError(e);
            return;
        }
        HttpErrorMapper httpErrorMapper = HttpErrorMapper.INSTANCE;
        // Non-2xx responses are turned into a Throwable carrying the HTTP result.
        Throwable e2 = HttpErrorMapper.toError(response);
        ((ApiResult.ApiCallback) emitter).onError(e2);
    }

    public ApiCallback(Emitter<AdResponse2> emitter) {
        continuation = emitter;
    }

    @Override // bl.Callback
    public final void onFailure(Call<AdResponse2> call, Throwable t) {
        Intrinsics.f(call, "call");
        Intrinsics.f(t, "throwable");
    }
}
