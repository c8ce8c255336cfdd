// Stand-in for the Smaato SDK's CategoryParser: its lambdas that collect a failed <Category> value as a parse error.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class CategoryParser {
    private CategoryParser() {
    }

    public static void a(List errors, Exception e) {
        errors.add(ParseError.buildFrom("Category", e));
    }
}
