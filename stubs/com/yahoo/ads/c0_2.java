// Stand-in for the Yahoo Mobile SDK's ActionHandlerFactory (obfuscated c0).
package com.yahoo.ads;

public interface c0_2 {
    d0_2 getHandler();
}
