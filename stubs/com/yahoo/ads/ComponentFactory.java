// Stand-in for the Yahoo Mobile SDK's component factory: builds a native ad part from its JSON.
package com.yahoo.ads;

public interface ComponentFactory {
}
