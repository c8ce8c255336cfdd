// Stand-in for the Smaato SDK's AdParser: an <Ad> element's attributes and its InLine or Wrapper.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.ArrayList;
import java.util.List;

import ad.mraid.callbacks.ResizeConsumer;
import app.dispatch.DispatchConsumer;
import app.dispatch.MultiActionConsumer;
import app.norrelia.AdEventConsumer;
import app.vast.parse.VastResultCollector;

public final class AdParser {
    public ParseResult<Ad> parse(RegistryXmlParser parser) {
        List<ParseError> errors = new ArrayList<>();
        Ad.Builder builder = new Ad.Builder();
        parser.parseStringAttribute("id", new DispatchConsumer(builder, 21), new VastResultCollector(errors, 1));
        parser.parseIntegerAttribute("sequence", new MultiActionConsumer(builder, 16), new VastResultCollector(errors, 1));
        parser.parseBooleanAttribute("conditionalAd", new AdEventConsumer(builder, 17), new VastResultCollector(errors, 1));
        parser.parseTags(new String[]{"InLine", "Wrapper"}, new ResizeConsumer(parser, builder, errors, 1), new VastResultCollector(errors, 1));
        Ad ad = builder.build();
        if (ad.inLine == null && ad.wrapper == null) {
            errors.add(new ParseError("Ad", "An ad needs an InLine or a Wrapper"));
            return new ParseResult<>(null, errors);
        }
        return new ParseResult<>(ad, errors);
    }

    /** One child of the Ad element. */
    public static void a(RegistryXmlParser parser, Ad.Builder builder, List errors, String tag) {
        if ("InLine".equals(tag)) {
            ParseResult<InLine> result = new InLineParser().parse(parser);
            builder.setInLine(result.value);
            errors.addAll(result.errors);
        } else {
            ParseResult<Wrapper> result = new WrapperParser().parse(parser);
            builder.setWrapper(result.value);
            errors.addAll(result.errors);
        }
    }

    /** Errors of optional values are dropped. */
    public static void b(ParseError error) {
    }

    public static void c(List errors, Exception e) {
        errors.add(ParseError.buildFrom("Ad", e));
    }
}
