// Stand-in for the Smaato SDK's VastTreeParser: parses a VAST document into its ads and error
// URLs, collecting every parse error on the way.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.VastTree;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.DelegatingConsumer;
import app.interstitial.listeners.MultiTypeNotifyConsumer;
import app.vast.parse.VastResultCollector;

public final class VastTreeParser {
    public ParseResult<VastTree> parse(String document) {
        List<ParseError> errors = new ArrayList<>();
        try {
            return parse(RegistryXmlParser.of(document));
        } catch (Exception e) {
            errors.add(ParseError.buildFrom("VAST", e));
            return new ParseResult<>(null, errors);
        }
    }

    public ParseResult<VastTree> parse(RegistryXmlParser parser) {
        List<ParseError> errors = new ArrayList<>();
        if (!"VAST".equals(parser.currentTag())) {
            errors.add(new ParseError("VAST", "Root element is " + parser.currentTag()));
            return new ParseResult<>(null, errors);
        }
        VastTree.Builder builder = new VastTree.Builder();
        List<Ad> ads = new ArrayList<>();
        List<String> errorUrls = new ArrayList<>();
        parser.parseStringAttribute("version", new DelegatingConsumer(builder, 19), e -> errors.add(ParseError.buildFrom("VAST", e)));
        parser.parseTags(new String[]{"Ad", "Error"}, new MultiTypeNotifyConsumer(parser, ads, errors, errorUrls, 3),
                e -> errors.add(ParseError.buildFrom("VAST", e)));
        return new ParseResult<>(builder.setAds(ads).setErrors(errorUrls).build(), errors);
    }

    /** One child of the VAST element: an ad, or an error URL. */
    public static void a(RegistryXmlParser parser, List ads, List errors, List errorUrls, String tag) {
        if ("Ad".equals(tag)) {
            ParseResult<Ad> result = new AdParser().parse(parser);
            if (result.value != null) {
                ads.add(result.value);
            }
            new VastResultCollector(errors, 0).accept(result.errors);
        } else {
            parser.parseString(new VastResultCollector(errorUrls, 20), e -> errors.add(ParseError.buildFrom("Error", e)));
        }
    }
}
