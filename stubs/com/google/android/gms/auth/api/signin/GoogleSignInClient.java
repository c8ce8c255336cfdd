// Stand-in for Google Sign-In's GoogleSignInClient. Nobody is ever signed in with Google on this
// device (the stand-in signs nobody in), so signing out has no account to forget and succeeds.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    GoogleSignInClient(GoogleSignInOptions options) {
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
