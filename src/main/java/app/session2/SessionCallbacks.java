/*
 * Declares session callbacks: a session type enum, a SessionDetails value class, a start
 * notification that carries those details, and a query for whether a session is active.
 */
package app.session2;

import android.support.v4.media.e_2;
import android.support.v4.media.h_2;

import kotlin.jvm.internal.Intrinsics;

public interface SessionCallbacks {
    enum SessionType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }

    final class SessionDetails {
        public final String sessionId;

        public SessionDetails(String sessionId) {
            // A null sessionId throws here, so equals and hashCode can rely on it being set.
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            this.sessionId = sessionId;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SessionDetails)) return false;
            SessionDetails other = (SessionDetails) o;
            // Two details are equal exactly when their sessionId strings are equal, matching
            // hashCode, which hashes that string alone.
            if (!Intrinsics.areEqual(this.sessionId, other.sessionId)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return this.sessionId.hashCode();
        }

        @Override
        public final String toString() {
            return h_2.d(e_2.f("SessionDetails(sessionId="), this.sessionId, ')');
        }
    }

    void onSessionStarted(SessionDetails sessionDetails);

    boolean isSessionActive();
}
