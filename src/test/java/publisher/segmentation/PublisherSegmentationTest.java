package publisher.segmentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.flurry.sdk.a_2;

import configuration.SegmentKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PublisherSegmentationTest {

    @Test
    public void fetchedPublisherValuesReachTheListeners() {
        try {
            PublisherSegmentation.getConfig();
            fail("config before the SDK is started");
        } catch (IllegalStateException expected) {
            // nothing is wired yet
        }
        a_2.init(RuntimeEnvironment.getApplication());
        AtomicInteger updates = new AtomicInteger();
        PublisherSegmentation.listeners.add(updates::incrementAndGet);
        PublisherSegmentation.getConfig();
        ((com.flurry.sdk.j_2) PublisherSegmentation.config.provider).n
                .put(SegmentKey.fromName("PUBLISHER"), Map.of("tier", "gold"));

        PublisherSegmentation.fetchConfig();

        assertEquals(Map.of("tier", "gold"), PublisherSegmentation.segments);
        assertEquals(1, updates.get());

        // a second fetch with new values delivers them too
        ((com.flurry.sdk.j_2) PublisherSegmentation.config.provider).n
                .put(SegmentKey.fromName("PUBLISHER"), Map.of("tier", "platinum"));
        PublisherSegmentation.fetchConfig();

        assertEquals(Map.of("tier", "platinum"), PublisherSegmentation.segments);
        assertEquals(2, updates.get());
    }
}
