// Stand-in for the Flurry config fetch request (obfuscated p): when it was made.
package com.flurry.sdk;

public final class p_2 {
}
