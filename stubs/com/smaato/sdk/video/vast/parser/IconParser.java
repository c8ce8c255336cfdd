// Stand-in for the Smaato SDK's IconParser: its lambdas that collect a failed <Icon> value as a parse error.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class IconParser {
    private IconParser() {
    }

    public static void d(List errors, Exception e) {
        errors.add(ParseError.buildFrom("Icon", e));
    }

    public static void f(List errors, Exception e) {
        errors.add(ParseError.buildFrom("Icon", e));
    }
}
