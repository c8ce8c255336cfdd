// Stand-in for the Smaato SDK's VerificationParser: its lambda that keeps a parsed part's value
// and errors.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class VerificationParser {
    private VerificationParser() {
    }

    public static void d(List values, List errors, ParseResult result) {
        if (result.value != null) {
            values.add(result.value);
        }
        errors.addAll(result.errors);
    }
}
