// Stand-in for the Smaato SDK's VAST ParseError: which element failed and why.
package com.smaato.sdk.video.vast.parser;

public final class ParseError {
    public final String element;
    public final String message;

    public ParseError(String element, String message) {
        this.element = element;
        this.message = message;
    }

    public static ParseError buildFrom(String element, Exception e) {
        return new ParseError(element, e.getMessage() == null ? e.toString() : e.getMessage());
    }

    @Override
    public String toString() {
        return element + ": " + message;
    }
}
