// Stand-in for IAB Open Measurement's AdEvents (Yahoo partner build): keeps the loaded event's
// properties and the impression.
package com.iab.omid.library.yahooinc2.adsession;

import com.iab.omid.library.yahooinc2.adsession.media.VastProperties;

public final class AdEvents {
    public VastProperties loadedProperties;

    public void loaded(VastProperties properties) {
        if (loadedProperties != null) {
            throw new IllegalStateException("Loaded event can only be sent once");
        }
        loadedProperties = properties;
    }
}
