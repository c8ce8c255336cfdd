// Stand-in for the Smaato SDK's InLineParser: an <InLine> ad's title, description and serving id.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.InLine;

import java.util.ArrayList;
import java.util.List;

import ad.listeners.SwitchConsumer;
import app.dispatch.DelegatingConsumer;
import app.norrelia.AdEventConsumer;
import app.vast.parse.VastResultCollector;

public final class InLineParser {
    public ParseResult<InLine> parse(RegistryXmlParser parser) {
        List<ParseError> errors = new ArrayList<>();
        InLine.Builder builder = new InLine.Builder();
        parser.parseTags(new String[]{"AdTitle", "Description", "AdServingId"}, tag -> {
            switch (tag) {
                case "AdTitle":
                    parser.parseString(new DelegatingConsumer(builder, 17), new VastResultCollector(errors, 10));
                    break;
                case "Description":
                    parser.parseString(new AdEventConsumer(builder, 22), new VastResultCollector(errors, 10));
                    break;
                default:
                    parser.parseString(new SwitchConsumer(builder, 18), new VastResultCollector(errors, 11));
                    break;
            }
        }, new VastResultCollector(errors, 10));
        return new ParseResult<>(builder.build(), errors);
    }

    public static void j(List errors, Exception e) {
        errors.add(ParseError.buildFrom("InLine", e));
    }

    public static void k(List errors, Exception e) {
        errors.add(ParseError.buildFrom("AdServingId", e));
    }
}
