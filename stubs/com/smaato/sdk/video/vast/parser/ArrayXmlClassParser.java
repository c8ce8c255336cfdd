// Stand-in for the Smaato SDK's ArrayXmlClassParser: parses every child with its tag into a list.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.NullableFunction;

import java.util.List;

public final class ArrayXmlClassParser<T> {
    public String tag;
    public NullableFunction<RegistryXmlParser, ParseResult<T>> elementParser;

    public static void c(ArrayXmlClassParser parser, RegistryXmlParser xml, List values, List errors, String tag) {
        if (parser.tag.equals(tag)) {
            VerificationParser.d(values, errors, (ParseResult) parser.elementParser.apply(xml));
        } else {
            try {
                xml.skip();
            } catch (Exception e) {
                errors.add(ParseError.buildFrom(tag, e));
            }
        }
    }
}
