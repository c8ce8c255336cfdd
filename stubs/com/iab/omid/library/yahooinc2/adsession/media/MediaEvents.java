// Stand-in for IAB Open Measurement's MediaEvents (Yahoo partner build): there is no measurement
// service here, so each event of the session is kept in order ("start 15.0 1.0", "pause", ...).
package com.iab.omid.library.yahooinc2.adsession.media;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaEvents {
    public final List<String> events = new CopyOnWriteArrayList<>();

    public void start(float duration, float volume) {
        if (duration <= 0) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
        events.add("start " + duration + " " + volume);
    }

    public void firstQuartile() {
        events.add("firstQuartile");
    }

    public void midpoint() {
        events.add("midpoint");
    }

    public void thirdQuartile() {
        events.add("thirdQuartile");
    }

    public void complete() {
        events.add("complete");
    }

    public void pause() {
        events.add("pause");
    }

    public void resume() {
        events.add("resume");
    }

    public void volumeChange(float volume) {
        if (volume < 0 || volume > 1) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
        events.add("volumeChange " + volume);
    }

    public void adUserInteraction(InteractionType type) {
        events.add("adUserInteraction " + type);
    }
}
