// Stand-in for Firebase Auth's FirebaseAuth. The stand-in signs nobody in, so there is never a
// current user; b() is signOut.
package com.google.firebase.auth;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** signOut: forgets the current user; with nobody signed in there is nothing to forget. */
    public void b() {
    }
}
