// Stand-in for the Flurry config fetch request (obfuscated p): when it was made.
package com.flurry.sdk;

public final class p_2 {
    public final long createdAt = System.currentTimeMillis();
}
