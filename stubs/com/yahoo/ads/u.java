// Stand-in for the Yahoo Mobile SDK's ErrorInfo (obfuscated u): who failed, why, and a code.
package com.yahoo.ads;

public final class u {
    public final String who;
    public final String description;
    public final int errorCode;

    public u(String who, String description, int errorCode) {
        this.who = who;
        this.description = description;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ErrorInfo{who='" + who + "', description='" + description + "', errorCode=" + errorCode + "}";
    }
}
