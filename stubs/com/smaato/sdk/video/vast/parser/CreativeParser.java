// Stand-in for the Smaato SDK's CreativeParser: its lambda for one child of a <Creative>; the
// creative's parts are not read here, so the child is skipped.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Creative;

import java.util.List;

public final class CreativeParser {
    private CreativeParser() {
    }

    public static void c(RegistryXmlParser parser, Creative.Builder builder, List errors, String tag) {
        try {
            // Every child is skipped here; the SDK reads them into the Creative.
            parser.skip();
        } catch (Exception e) {
            errors.add(ParseError.buildFrom("Creative", e));
        }
    }
}
