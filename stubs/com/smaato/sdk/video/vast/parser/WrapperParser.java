// Stand-in for the Smaato SDK's WrapperParser: a <Wrapper>'s flags and the URL of the next VAST
// document.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.ArrayList;
import java.util.List;

import ad.listeners.SwitchConsumer;
import app.dispatch.DispatchConsumer;
import app.vast.parse.VastResultCollector;

public final class WrapperParser {
    public ParseResult<Wrapper> parse(RegistryXmlParser parser) {
        List<ParseError> errors = new ArrayList<>();
        Wrapper.Builder builder = new Wrapper.Builder();
        parser.parseBooleanAttribute("followAdditionalWrappers", new app.wiring.ActionConsumer(builder, 20), new VastResultCollector(errors, 22));
        parser.parseBooleanAttribute("allowMultipleAds", new SwitchConsumer(builder, 22), new VastResultCollector(errors, 22));
        parser.parseBooleanAttribute("fallbackOnNoAd", new DispatchConsumer(builder, 26), new VastResultCollector(errors, 22));
        parser.parseTags(new String[]{"VASTAdTagURI"},
                tag -> parser.parseString(builder::setVastAdTagUri, new VastResultCollector(errors, 22)),
                new VastResultCollector(errors, 22));
        Wrapper wrapper = builder.build();
        if (wrapper.vastAdTagUri == null || wrapper.vastAdTagUri.isEmpty()) {
            errors.add(new ParseError("Wrapper", "VASTAdTagURI is missing"));
        }
        return new ParseResult<>(wrapper, errors);
    }

    public static void d(List errors, Exception e) {
        errors.add(ParseError.buildFrom("Wrapper", e));
    }
}
