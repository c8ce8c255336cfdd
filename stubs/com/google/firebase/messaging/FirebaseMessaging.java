// Stand-in for Firebase Messaging's FirebaseMessaging as the app's merged callback reads it:
// g is its auto-init setting, g.b() whether auto-init is enabled (Firebase's default: enabled).
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public final AutoInit g = new AutoInit();

    public static final class AutoInit {
        /** The app never turns auto-init off, so it stays at Firebase's default: enabled. */
        public boolean b() {
            return true;
        }
    }
}
