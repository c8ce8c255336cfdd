// Stand-in for the Smaato SDK's MediaFileParser: its lambda for a failed optional value.
package com.smaato.sdk.video.vast.parser;

public final class MediaFileParser {
    private MediaFileParser() {
    }

    /** Errors of optional values are dropped. */
    public static void b(ParseError error) {
    }
}
