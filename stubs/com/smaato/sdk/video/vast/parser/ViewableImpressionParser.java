// Stand-in for the Smaato SDK's ViewableImpressionParser: its lambdas that collect a failed <ViewableImpression> value as a parse error.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class ViewableImpressionParser {
    private ViewableImpressionParser() {
    }

    public static void c(List errors, Exception e) {
        errors.add(ParseError.buildFrom("ViewableImpression", e));
    }
}
