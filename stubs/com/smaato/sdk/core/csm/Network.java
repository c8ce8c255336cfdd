// Stand-in for the Smaato SDK's client-side mediation Network: one mediated network entry.
package com.smaato.sdk.core.csm;

public final class Network {
    public String name;
}
