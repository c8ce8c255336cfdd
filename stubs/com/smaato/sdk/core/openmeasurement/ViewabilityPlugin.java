// Stand-in for the Smaato SDK's ViewabilityPlugin: a named source of viewability trackers.
package com.smaato.sdk.core.openmeasurement;

public interface ViewabilityPlugin {
    String getName();
}
