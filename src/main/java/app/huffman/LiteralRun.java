package app.huffman;

import com.google.zxing.common.BitArray;

public final class LiteralRun extends BitOp {

	/**
	 * Start index in symbols array.
	 */
	public final short start;

	/**
	 * Length of the run. The symbols array itself is not stored; it is passed to emit.
	 */
	public final short length;

	public LiteralRun(BitOp previous, int start, int length) {
		super(previous);

		this.start = (short) start;
		// Lengths fit in a short because CodeState breaks runs at 2078 symbols.
		this.length = (short) length;
	}

	@Override
	public final void emit(BitArray dst, byte[] symbols) {
		int i = 0;
		while (i < length) {
			// Headers precede symbol 0, and symbol 31 when the run is 32..62 long; e.g. length 40
			// emits 31,31 then 31,9.
			if (i == 0 || (i == 31 && length <= 62)) {
				// Run header: marker, then the run length
				dst.appendBits(31, 5);
				if (length > 62) {
					// Runs over 62 get a single header with a 16-bit count offset by 31.
					dst.appendBits(length - 31, 16);
				} else {
					if (i == 0) {
						dst.appendBits(Math.min(length, 31), 5);
					} else {
						dst.appendBits(length - 31, 5);
					}
				}
			}

			final byte symbol = symbols[start + i];
			dst.appendBits(symbol, 8);
			i++;
		}
	}

	@Override
	public final String toString() {
		return "<" + start + "::" + (start + length - 1) + ">";
	}
}
