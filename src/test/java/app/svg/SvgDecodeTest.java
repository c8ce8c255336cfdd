/*
 * Decodes SVG text with SvgStreamDecoder and turns the result into a PictureDrawable with
 * SvgDrawableTranscoder, checking the drawable's size and the error raised on broken input. Before
 * each test the JAXP system property points SAXParserFactory lookups at PhoneSaxParserFactory.
 * That factory turns namespace awareness on and hands all real work to the JVM's default factory.
 * After each test the property is cleared, so other tests get the JVM default again.
 */
package app.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.drawable.PictureDrawable;

import com.caverock.androidsvg.SVG;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

@RunWith(RobolectricTestRunner.class)
public class SvgDecodeTest {
    /**
     * The system property that SAXParserFactory.newInstance consults first when it picks a factory
     * class.
     */
    private static final String FACTORY = "javax.xml.parsers.SAXParserFactory";

    /**
     * A phone's SAX parser reports namespaces by default and AndroidSVG relies on it; the JVM's
     * does not, so the tests parse as the phone does.
     */
    public static final class PhoneSaxParserFactory extends SAXParserFactory {
        /**
         * newDefaultInstance ignores the system property, so this delegate cannot resolve back to
         * this class and recurse.
         */
        private final SAXParserFactory jvm = SAXParserFactory.newDefaultInstance();

        public PhoneSaxParserFactory() {
            // Namespace awareness is on from construction; a caller may still turn it off, and
            // newSAXParser copies whatever value is set at that time.
            setNamespaceAware(true);
        }

        @Override
        public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
            // Both settings are copied on every call, because the delegate is shared by all
            // parsers this factory makes and otherwise keeps its own defaults.
            jvm.setNamespaceAware(isNamespaceAware());
            jvm.setValidating(isValidating());
            return jvm.newSAXParser();
        }

        @Override
        public void setFeature(String name, boolean value)
                throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            // Features are passed straight to the delegate, so they also apply to every parser it
            // creates later.
            jvm.setFeature(name, value);
        }

        @Override
        public boolean getFeature(String name)
                throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            return jvm.getFeature(name);
        }
    }

    @Before
    public void parseAsThePhone() {
        // The factory is created by reflection from this name, so the class needs to be public
        // with a public no-argument constructor.
        System.setProperty(FACTORY, PhoneSaxParserFactory.class.getName());
    }

    @After
    public void restoreParser() {
        System.clearProperty(FACTORY);
    }

    private static InputStream stream(String svg) {
        return new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Asserts that the decoder accepts the stream before decoding it; decode then reads the same
     * stream, so handles must leave it readable from the start.
     */
    private static PictureDrawable drawable(String svg) throws IOException {
        SvgStreamDecoder decoder = new SvgStreamDecoder();
        Options options = new Options();
        InputStream source = stream(svg);
        assertTrue(decoder.handles(source, options));
        Resource<SVG> decoded = decoder.decode(source, 0, 0, options);
        return new SvgDrawableTranscoder().transcode(decoded, options).get();
    }

    @Test
    public void streamBecomesDrawableSizedByWidthAndViewBox() throws IOException {
        PictureDrawable picture = drawable("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\""
                + " viewBox=\"0 0 100 50\"><rect width=\"100\" height=\"50\" fill=\"#f00\"/></svg>");
        // A width of 200 against a viewBox 100 wide scales by 2, so the height of 50 becomes 100.
        assertEquals(200, picture.getIntrinsicWidth());
        assertEquals(100, picture.getIntrinsicHeight());
    }

    @Test
    public void withoutWidthDrawsAt512Square() throws IOException {
        // With no width, height or viewBox, the drawable falls back to 512 by 512.
        PictureDrawable picture = drawable("<svg xmlns=\"http://www.w3.org/2000/svg\"><circle r=\"4\"/></svg>");
        assertEquals(512, picture.getIntrinsicWidth());
        assertEquals(512, picture.getIntrinsicHeight());
    }

    @Test
    public void brokenStreamFailsAsIOException() {
        try {
            // "<svg" is cut off mid-tag, so parsing fails, and the decoder reports it as an
            // IOException with this message rather than the parser's own exception.
            new SvgStreamDecoder().decode(stream("<svg"), 0, 0, new Options());
            fail();
        } catch (IOException e) {
            assertEquals("Cannot load SVG from stream", e.getMessage());
        }
    }
}
