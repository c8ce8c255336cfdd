package app.barcode;

import aztec.AnalyticsLogger;

import com.google.zxing.WriterException;

import datamatrix.DataMatrixWriter;

import linear.CodabarWriter;
import linear.Code128Writer;
import linear.Code39Writer;
import linear.Code93Writer;
import linear.Ean13Writer;
import linear.Ean8Writer;
import linear.ItfWriter;
import linear.UpcAWriter;
import linear.UpcEWriter;

import java.util.Map;

import matrix.BitMatrix;

import pdf417.Pdf417Writer;

import qrcode.QrCodeWriter;

/**
 * Picks a format-specific writer and forwards the call unchanged. A new writer is built on every
 * call, so no writer state carries over between encodes.
 */
public final class MultiFormatWriter implements BarcodeWriter {

    @Override // app.barcode.BarcodeWriter
    public final BitMatrix encode(String str, BarcodeFormat barcodeFormat, Map map) throws WriterException {
        BarcodeWriter barcodeWriter;
        // A null format makes this enum switch throw NullPointerException before any writer is
        // chosen.
        switch (barcodeFormat) {
            case EAN_8:
                barcodeWriter = new Ean8Writer();
                break;
            case UPC_E:
                barcodeWriter = new UpcEWriter();
                break;
            case EAN_13:
                barcodeWriter = new Ean13Writer();
                break;
            case UPC_A:
                barcodeWriter = new UpcAWriter();
                break;
            case QR_CODE:
                barcodeWriter = new QrCodeWriter();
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
                barcodeWriter = new ItfWriter();
                break;
            case PDF_417:
                barcodeWriter = new Pdf417Writer();
                break;
            case CODABAR:
                barcodeWriter = new CodabarWriter();
                break;
            case DATA_MATRIX:
                barcodeWriter = new DataMatrixWriter();
                break;
            case AZTEC:
                barcodeWriter = new AnalyticsLogger();
                break;
            // Formats without a case here fail fast with IllegalArgumentException naming the
            // format.
            default:
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(barcodeFormat)));
        }
        // The format is passed on too, and any WriterException from the chosen writer reaches the
        // caller.
        return barcodeWriter.encode(str, barcodeFormat, map);
    }
}
