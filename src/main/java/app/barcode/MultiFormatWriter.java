/*
 * Picks a ZXing encoder that matches the requested barcode format, then hands it the text, size
 * and hints and returns the BitMatrix it builds. Each call creates a new writer, so calls share no
 * state. The dimensions and the hints map are passed on unchanged, and any WriterException from
 * the chosen writer reaches the caller as it is. A format with no matching case is rejected with
 * IllegalArgumentException before any encoding starts.
 */
package app.barcode;

import com.google.zxing.aztec.AztecWriter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import com.google.zxing.datamatrix.DataMatrixWriter;

import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;

import java.util.Map;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.pdf417.PDF417Writer;

import com.google.zxing.qrcode.QRCodeWriter;

public final class MultiFormatWriter implements BarcodeWriter {

    @Override // app.barcode.BarcodeWriter
    public final BitMatrix encode(String str, BarcodeFormat barcodeFormat, int width, int height, Map map) throws WriterException {
        Writer barcodeWriter;
        // Switching on a null format throws NullPointerException here, before the default branch
        // can run.
        switch (barcodeFormat) {
            case EAN_8:
                barcodeWriter = new EAN8Writer();
                break;
            case UPC_E:
                barcodeWriter = new UPCEWriter();
                break;
            case EAN_13:
                barcodeWriter = new EAN13Writer();
                break;
            case UPC_A:
                barcodeWriter = new UPCAWriter();
                break;
            case QR_CODE:
                barcodeWriter = new QRCodeWriter();
                break;
            case CODE_39:
                barcodeWriter = new Code39Writer();
                break;
            case CODE_93:
                barcodeWriter = new Code93Writer();
                break;
            case CODE_128:
                barcodeWriter = new Code128Writer();
                break;
            case ITF:
                barcodeWriter = new ITFWriter();
                break;
            case PDF_417:
                barcodeWriter = new PDF417Writer();
                break;
            case CODABAR:
                barcodeWriter = new CodaBarWriter();
                break;
            case DATA_MATRIX:
                barcodeWriter = new DataMatrixWriter();
                break;
            case AZTEC:
                barcodeWriter = new AztecWriter();
                break;
            default:
                // Any format value without a case above ends here, and its name is added to the
                // message.
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(barcodeFormat)));
        }
        // The same format is passed on to the chosen writer along with the text, the size and the
        // hints.
        return barcodeWriter.encode(str, barcodeFormat, width, height, map);
    }
}
