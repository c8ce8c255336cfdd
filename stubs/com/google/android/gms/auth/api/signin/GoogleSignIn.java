// Stand-in for Google Sign-In's GoogleSignIn: a client for the given options.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        // The context is ignored in this stub; Play services binds the client it returns to that
        // context.
        return new GoogleSignInClient(options);
    }
}
