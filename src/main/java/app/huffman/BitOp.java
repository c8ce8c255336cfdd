/*
 * Output steps chained backward through previous; each subclass writes its own bits into a
 * BitArray in emit.
 */
package app.huffman;

import com.google.zxing.common.BitArray;

public abstract class BitOp {

	public static final RawBits EMPTY = new RawBits(null, 0, 0);

	/**
	 * Previous OP.
	 */
	public final BitOp previous;

	public BitOp(BitOp previous) {
		this.previous = previous;
	}

	public abstract void emit(BitArray dst, byte[] symbols);

}
