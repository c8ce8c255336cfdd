// Stand-in for the Smaato SDK's RegistryXmlParser: reads attributes, text and child tags of the
// current XML element, handing values and errors to the parser's consumers.
package com.smaato.sdk.video.vast.parser;

import android.util.Xml;

import com.smaato.sdk.core.util.fi.Consumer;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

public final class RegistryXmlParser {
    public final XmlPullParser xml;

    public RegistryXmlParser(XmlPullParser xml) {
        this.xml = xml;
    }

    /** A parser placed on the document's root element. */
    public static RegistryXmlParser of(String document) throws Exception {
        XmlPullParser xml = Xml.newPullParser();
        xml.setInput(new StringReader(document));
        while (xml.next() != XmlPullParser.START_TAG) {
            if (xml.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new IllegalArgumentException("No root element");
            }
        }
        return new RegistryXmlParser(xml);
    }

    public String currentTag() {
        return xml.getName();
    }

    /** Hands a named attribute's value to its consumer. */
    public static void d(String name, String value, Consumer consumer) {
        consumer.accept(value);
    }

    public void parseStringAttribute(String name, Consumer<String> onValue, Consumer<Exception> onError) {
        String value = xml.getAttributeValue(null, name);
        if (value != null) {
            d(name, value, onValue);
        }
    }

    public void parseIntegerAttribute(String name, Consumer<Integer> onValue, Consumer<Exception> onError) {
        String value = xml.getAttributeValue(null, name);
        if (value == null) {
            return;
        }
        try {
            onValue.accept(Integer.valueOf(value.trim()));
        } catch (NumberFormatException e) {
            onError.accept(new IllegalArgumentException("Attribute " + name + " is not an integer: " + value, e));
        }
    }

    public void parseBooleanAttribute(String name, Consumer<Boolean> onValue, Consumer<Exception> onError) {
        String value = xml.getAttributeValue(null, name);
        if (value == null) {
            return;
        }
        String v = value.trim();
        if ("true".equalsIgnoreCase(v) || "1".equals(v)) {
            onValue.accept(Boolean.TRUE);
        } else if ("false".equalsIgnoreCase(v) || "0".equals(v)) {
            onValue.accept(Boolean.FALSE);
        } else {
            onError.accept(new IllegalArgumentException("Attribute " + name + " is not a boolean: " + value));
        }
    }

    /** Reads the text of the current element and leaves the parser on its end tag. */
    public void parseString(Consumer<String> onValue, Consumer<Exception> onError) {
        try {
            StringBuilder text = new StringBuilder();
            int depth = 1;
            while (depth > 0) {
                int event = xml.next();
                if (event == XmlPullParser.START_TAG) {
                    depth++;
                } else if (event == XmlPullParser.END_TAG) {
                    depth--;
                } else if (event == XmlPullParser.TEXT && depth == 1) {
                    text.append(xml.getText());
                } else if (event == XmlPullParser.END_DOCUMENT) {
                    throw new IllegalStateException("Document ended inside " + currentTag());
                }
            }
            onValue.accept(text.toString().trim());
        } catch (Exception e) {
            onError.accept(e);
        }
    }

    /**
     * Walks the children of the current element: a child with one of the names goes to onTag,
     * which must read it to its end tag; other children are skipped.
     */
    public void parseTags(String[] names, Consumer<String> onTag, Consumer<Exception> onError) {
        List<String> wanted = Arrays.asList(names);
        try {
            int depth = xml.getDepth();
            while (true) {
                int event = xml.next();
                if (event == XmlPullParser.END_DOCUMENT) {
                    throw new IllegalStateException("Document ended before the element was closed");
                }
                if (event == XmlPullParser.END_TAG && xml.getDepth() == depth) {
                    return;
                }
                if (event == XmlPullParser.START_TAG) {
                    if (wanted.contains(xml.getName())) {
                        onTag.accept(xml.getName());
                    } else {
                        skip();
                    }
                }
            }
        } catch (Exception e) {
            onError.accept(e);
        }
    }

    /** Skips the current element with all its children. */
    public void skip() throws Exception {
        int depth = 1;
        while (depth > 0) {
            int event = xml.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                return;
            }
        }
    }
}
