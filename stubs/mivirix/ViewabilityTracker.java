// Stand-in for the Yahoo Mobile SDK's video viewability tracker (renamed into mivirix): adds up the
// time a video is on screen and audible between checks.
package mivirix;

import com.yahoo.ads.b0_2;

public final class ViewabilityTracker {
    public static final b0_2 logger = new b0_2(ViewabilityTracker.class.getSimpleName());

    public long lastCheckTime;
    public long viewableTime;
    public long audibleViewableTime;
    public long maxContinuousViewableTime;
    public long maxContinuousAudibleTime;
    public int percentVisible;
}
