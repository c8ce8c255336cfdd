package app.barcode;

import com.google.zxing.WriterException;

import java.util.Map;

import com.google.zxing.common.BitMatrix;

/**
 * Encodes the text in the given format into a BitMatrix. The map carries encoder hints.
 */
public interface BarcodeWriter {
    BitMatrix encode(String str, BarcodeFormat barcodeFormat, Map map) throws WriterException;
}
