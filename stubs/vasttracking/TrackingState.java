// Stand-in for the Smaato SDK's VAST event tracker state (renamed into vasttracking): the
// trackings already reported, so each fires once.
package vasttracking;

import com.smaato.sdk.video.vast.model.Tracking;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TrackingState {
    public final Set<Tracking> reportedTrackings = new CopyOnWriteArraySet<>();
}
