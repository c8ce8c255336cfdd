// Stand-in for the Yahoo Mobile SDK's video viewability tracker (renamed into mivirix): adds up the
// time a video is on screen and audible between checks.
package mivirix;

import com.yahoo.ads.b0_2;

public final class ViewabilityTracker {
    public static final b0_2 logger = new b0_2(ViewabilityTracker.class.getSimpleName());
    public static final int VIEWABLE_PERCENT = 50;

    public long lastCheckTime;
    public long viewableTime;
    public long audibleViewableTime;
    public long maxContinuousViewableTime;
    public long maxContinuousAudibleTime;
    public int percentVisible;
    long continuousViewable;
    long continuousAudible;

    /** One check while playing: adds the time since the last check when the video was viewable. */
    public void check(int percentVisible, boolean audible, long now) {
        this.percentVisible = percentVisible;
        if (lastCheckTime != 0 && percentVisible >= VIEWABLE_PERCENT) {
            long elapsed = now - lastCheckTime;
            viewableTime += elapsed;
            continuousViewable += elapsed;
            maxContinuousViewableTime = Math.max(maxContinuousViewableTime, continuousViewable);
            if (audible) {
                audibleViewableTime += elapsed;
                continuousAudible += elapsed;
                maxContinuousAudibleTime = Math.max(maxContinuousAudibleTime, continuousAudible);
            } else {
                continuousAudible = 0;
            }
        } else {
            continuousViewable = 0;
            continuousAudible = 0;
        }
        lastCheckTime = now;
    }
}
