package app.huffman;

import bits.BitWriter;

public abstract class BitOp {

	/**
	 * Head of every op chain: a zero-bit op with no predecessor.
	 */
	public static final RawBits EMPTY = new RawBits(null, 0, 0);

	/**
	 * Previous OP.
	 */
	public final BitOp previous;

	public BitOp(BitOp previous) {
		this.previous = previous;
	}

	public abstract void emit(BitWriter dst, byte[] symbols);

}
