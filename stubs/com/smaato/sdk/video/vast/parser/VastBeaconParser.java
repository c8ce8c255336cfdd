// Stand-in for the Smaato SDK's VastBeaconParser: its lambda that records a failed beacon.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class VastBeaconParser {
    public String elementName;

    public static void a(VastBeaconParser parser, List errors, Exception e) {
        errors.add(ParseError.buildFrom(parser.elementName, e));
    }
}
