// Stand-in for the Smaato SDK's ExtensionParser: its lambda that reads an <Extension>'s content.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Extension;

import java.util.List;

public final class ExtensionParser {
    private ExtensionParser() {
    }

    public static void a(RegistryXmlParser parser, Extension.Builder builder, List errors, String tag) {
        parser.parseString(builder::setContent, e -> errors.add(ParseError.buildFrom("Extension", e)));
    }
}
