package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.util.Map;

import com.google.zxing.common.BitMatrix;

/**
 * Encodes the text in the given format into a BitMatrix of the given size. The map carries encoder
 * hints.
 */
public interface BarcodeWriter {
    BitMatrix encode(String str, BarcodeFormat barcodeFormat, int width, int height, Map map) throws WriterException;
}
