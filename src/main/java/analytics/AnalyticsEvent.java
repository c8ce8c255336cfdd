/*
 * Wraps one EventName as an immutable value whose equality, hash and text form all come from that
 * name alone, so two events holding equal names compare equal.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent {
    public final analytics.EventName name;

    public AnalyticsEvent(analytics.EventName name) {
        // Throws on a null name, which is what lets hashCode call name.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof analytics.AnalyticsEvent)) {
            return false;
        } else {
            analytics.AnalyticsEvent that = (analytics.AnalyticsEvent)obj;
            return Intrinsics.areEqual(this.name, that.name);
        }
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "AnalyticsEvent(name=" + this.name + ")";
    }
}
