package ads.player;

import android.util.Log;

import com.yahoo.ads.b0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import core.Dispatcher;
import core.ImageCache;
import util.StringUtils;

/**
 * This class abstracts a URL to be fetched as well as a name used in log output.
 */
public class TrackingEvent {
    /**
     * Overriding only constructor for TrackingEvent. Because the object is immutable, the name
     * and URL to fetch are necessary to construct it.
     * @param name Name of the event, for example "click tracking",
     *          used in log messages.
     * @param url URL string to be fetched.
     */
    public TrackingEvent(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public final String name;

    public final String url;

    /**
     * Enqueue a single collection of URL strings, one to be fetched through each event.
     * @param urls Collection of URL strings to be fetched.
     * @param name Common name of the group of events, every event is connected to this name
     *             and used during dispatch.
     */
    public static void enqueueUrls(List<String> urls, String name) {
        // Null or empty lists fire nothing, and blank URLs are skipped so no empty request is
        // made.
        if (urls == null || urls.isEmpty()) {
            return;
        }

        List<TrackingEvent> events = new ArrayList<TrackingEvent>();
        for (String url: urls) {
            if (!StringUtils.isBlank(url)) {
                events.add(new TrackingEvent(name, url));
            }
        }

        fireEvents(events);
    }

    /**
     * Fetch events.
     * @param events Collection of objects, each with a URL to fetch and the name of the 
     *               collection the object itself was part of.
     */
    public static void fireEvents(List<TrackingEvent> events) {
        // Returning early keeps activeCount from being raised for an empty batch.
        if (events.isEmpty()) {
            return;
        }

        // Counted before queueing so a pending batch is already visible; it drops again once every
        // URL in the batch is requested.
        activeCount.incrementAndGet();
        
        Dispatcher.runInBackground(new Runnable() {
            @Override
            public final void run() {
                for (TrackingEvent event : events) {
                    // Repeats the blank check because fireEvents can be called directly with
                    // unfiltered events.
                    if (event == null || StringUtils.isBlank(event.url)) {
                        continue;
                    }

                    // Skips building the log string unless debug logging is enabled.
                    if(b0_2.h(Log.DEBUG)){
                        LOG.a("Firing event "+event.toString());
                    }
                    ImageCache.request(event.url);
                }

                activeCount.decrementAndGet();
            }
        }); 
    }

    /**
     * Equals comparison between this object and another
     * @return true if this object is equal to the other object.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrackingEvent)) {
            return false;
        }
        
        TrackingEvent t = (TrackingEvent)o;

        return (name.equals(t.name) && url.equals(t.url));
    }

    /**
     * Calculates hash code of the object.
     * @return hash code of this object.
     */
    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal events always share a hash code.
        return 31 * url.hashCode() + name.hashCode();
    }

    /**
     * Converts the object into string form
     * @return string representation of the object
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TrackingEvent{")
            .append("name='")
            .append(name)
            .append('\'')
            .append(", url='")
            .append(url)
            .append('\'')
            .append('}');
        return sb.toString();
    }

    public static final b0_2 LOG = new b0_2(TrackingEvent.class.getSimpleName());

    /**
     * Number of batches queued but not yet finished.
     */
    public static AtomicInteger activeCount = new AtomicInteger(0);
}
