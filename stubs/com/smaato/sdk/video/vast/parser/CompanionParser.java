// Stand-in for the Smaato SDK's CompanionParser: its lambdas for a failed <Companion> value.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class CompanionParser {
    private CompanionParser() {
    }

    /** Errors of optional values are dropped. */
    public static void h(ParseError error) {
    }

    public static void i(List errors, Exception e) {
        errors.add(ParseError.buildFrom("Companion", e));
    }
}
