/*
 * Checks that MultiFormatWriter finds a writer for each listed format and passes the requested
 * size through to it, and that a format with no writer is refused with IllegalArgumentException.
 * Each text is valid input for its format; the EAN and UPC texts, for example, are digits without
 * the check digit.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MultiFormatWriterTest {

    @Test
    public void encodesEachFormatAtTheAskedSize() throws Exception {
        // A LinkedHashMap keeps insertion order, so the formats are encoded in the order listed.
        Map<BarcodeFormat, String> texts = new LinkedHashMap<>();
        texts.put(BarcodeFormat.EAN_8, "1234567");
        texts.put(BarcodeFormat.UPC_E, "0123456");
        texts.put(BarcodeFormat.EAN_13, "123456789012");
        texts.put(BarcodeFormat.UPC_A, "12345678901");
        texts.put(BarcodeFormat.QR_CODE, "https://example.org/x");
        texts.put(BarcodeFormat.CODE_39, "XCASH 42");
        texts.put(BarcodeFormat.CODE_93, "XCASH 42");
        texts.put(BarcodeFormat.CODE_128, "xcash-42");
        texts.put(BarcodeFormat.ITF, "123456");
        texts.put(BarcodeFormat.PDF_417, "xcash 42");
        texts.put(BarcodeFormat.CODABAR, "A123456B");
        texts.put(BarcodeFormat.DATA_MATRIX, "xcash 42");
        texts.put(BarcodeFormat.AZTEC, "xcash 42");
        MultiFormatWriter writer = new MultiFormatWriter();
        for (Map.Entry<BarcodeFormat, String> e : texts.entrySet()) {
            // A null hints map leaves each writer on its defaults.
            BitMatrix matrix = writer.encode(e.getValue(), e.getKey(), 300, 200, null);
            // A 1 by 1 request leaves the matrix at the size the code itself needs, which is the
            // baseline for the size check below.
            BitMatrix least = writer.encode(e.getValue(), e.getKey(), 1, 1, null);
            // The message names the format and the drawn size, so a failing assertion shows which
            // format failed.
            String what = e.getKey() + " " + matrix.getWidth() + "x" + matrix.getHeight();
            // the asked size reaches the writer: a larger size draws a larger matrix
            assertTrue(what, matrix.getWidth() * matrix.getHeight() > least.getWidth() * least.getHeight());
            // something is drawn
            assertTrue(what, matrix.getEnclosingRectangle() != null);
        }
    }

    @Test
    public void formatWithoutWriterIsRefused() throws Exception {
        try {
            // MAXICODE has no writer, so encode must throw; fail() catches the case where nothing
            // is thrown.
            new MultiFormatWriter().encode("x", BarcodeFormat.MAXICODE, 100, 100, null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("No encoder available for format MAXICODE", e.getMessage());
        }
    }
}
