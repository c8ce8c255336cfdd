/*
 * Copies each request and adds the auth and device headers, reading both from AppPreferences
 * afresh for every request, so a new token applies from the next call on.
 */
package app.api;

import app.settings.AppPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Names the signed-in user and this install on every request: the stored access token as a Bearer
 * token (none while signed out) and the device id.
 */
final class ApiHeaders implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        String token = AppPreferences.INSTANCE.getAccessToken();
        // A null or empty token leaves Authorization off. header() replaces any header of that
        // name the request already has instead of adding a second one.
        if (token != null && !token.isEmpty()) {
            request.header("Authorization", "Bearer " + token);
        }
        String deviceId = AppPreferences.INSTANCE.getGuid();
        // Only null is checked here, so an empty id is still sent.
        if (deviceId != null) {
            request.header("Device-Id", deviceId);
        }
        return chain.proceed(request.build());
    }
}
