/*
 * A BitOp that appends a fixed bit pattern of a given width; BitOp.EMPTY uses width zero and so
 * writes nothing.
 */
package app.huffman;

import com.google.zxing.common.BitArray;

public final class RawBits extends BitOp {

	/**
	 * Bit value.
	 */
	public final short value;

	/**
	 * Number of bits to be emitted.
	 */
	public final short bits;

	public RawBits(BitOp previous, int value, int bits) {
		super(previous);

		// Narrowed to short, so only the low 16 bits of value are kept.
		this.value = (short) value;
		this.bits = (short) bits;
	}

	@Override
	public final String toString() {
		return "<" + Integer.toBinaryString((value & ((1 << bits) - 1)) | (1 << bits) | (1 << bits)).substring(1) + ">";
	}

	@Override
	public final void emit(BitArray dst, byte[] symbols) {
		dst.appendBits(value, bits);
	}
}
