package app.huffman;

public final class CodeState {

	// Initial state: no output yet, mode 0
	public static final CodeState START = new CodeState(BitOp.EMPTY, 0, 0, 0);

	/**
	 * Tail element of the op list.
	 */
	public final BitOp tail;

	/**
	 * Current mode, an index into the mode tables.
	 */
	public final int mode;

	/**
	 * Length of the current literal run. 0 if there's no current literal run.
	 */
	public final int runLength;

	/**
	 * Number of bits the current block will take.
	 */
	public final int bitCost;

	public CodeState(BitOp tail, int mode, int runLength, int bitCost) {
		this.tail = tail;
		this.mode = mode;
		this.runLength = runLength;
		this.bitCost = bitCost;
	}

	/**
	 * Adds one symbol to the current literal run.
	 */
	public final CodeState withSymbol(int index) {
		// Modes 2 and 4 switch back to mode 0 first
		BitOp newTail = this.tail;
		int newMode = this.mode;
		int newTransitionBitCost = this.bitCost;
		if (newMode == 4 || newMode == 2) {
			int transition = ModeTables.switchCodes[newMode][0];
			// Switch codes pack the bit count in the high 16 bits and the code in the low 16.
			int transitionBitCost = transition >> 16;
			newTail = new RawBits(newTail, transition & 0xffff, transitionBitCost);
			newTransitionBitCost += transitionBitCost;
			newMode = 0;
		}
		// Updating run length.
		// Header bits are added at run lengths 0, 31 and 62.
		int newRunLength = this.runLength;
		// Header bits are charged as 10 at 0 and at 31, and 1 at 62. That totals 21, the marker
		// plus 16-bit count used for runs over 62; each symbol adds 8.
		int addBitCost = (newRunLength == 0 || newRunLength == 31 ? 18 : newRunLength == 62 ? 9 : 8);
		newRunLength++;
		CodeState newState = new CodeState(newTail, newMode, newRunLength, newTransitionBitCost + addBitCost);
		// The cap keeps the 16-bit count (length - 31) at most 2047.
		if (newRunLength == 2078) {
			// we need to break the run
			newState = newState.flush(index + 1);
		}
		return newState;
	}

	/**
	 * Finish the current literal run if any.
	 */
	public final CodeState flush(int p) {
		if (runLength == 0) {
			return this;
		}

		// p is one past the last symbol of the run, so the run starts at p - runLength.
		BitOp newTail = new LiteralRun(tail, p - runLength, runLength);
		// Adds no cost, because withSymbol already charged the header and symbol bits.
		return new CodeState(newTail, mode, 0, bitCost);
	}

	/**
	 * Whether this state, switched to the other state's mode, costs no more than the other state.
	 */
	public final boolean isCheaperThan(CodeState other) {
		int estimation = this.bitCost + (ModeTables.switchCodes[this.mode][other.mode] >> 16);
		if (other.runLength > 0 && (this.runLength == 0 || this.runLength > other.runLength)) {
			// Extra cost when the other state has a shorter literal run.
			estimation += 10;
		}
		// A tie counts as cheaper.
		return estimation <= other.bitCost;
	}

	/**
	 * Set new compression mode.
	 */
	public final CodeState withMode(int mode, int transitionBitCost) {
		int newCost = this.bitCost;
		BitOp newTail = this.tail;

		if (mode != this.mode) {
			// The mode's own code is emitted only when the mode actually changes.
			int transition = ModeTables.switchCodes[this.mode][mode];
			int cost = transition >> 16;
			newTail = new RawBits(newTail, transition & 0xffff, cost);
			newCost += cost;
		}

		// Next, emit an additional header
		int headerCost = mode == 2 ? 4 : 5;

		// transitionBitCost is written as the header value, not added as a cost.
		newTail = new RawBits(newTail, transitionBitCost, headerCost);
		newCost += headerCost;

		return new CodeState(newTail, mode, 0, newCost);
	}

	/**
	 * Emits a shift code for the current mode followed by a 5-bit value.
	 */
	public final CodeState withDistance(int indexDistance, int byteDistance) {
		BitOp newTail = this.tail;

		// Mode 2 uses 4-bit codes, every other mode uses 5.
		int bitCost = this.mode == 2 ? 4 : 5;
		int symbolIndex = ModeTables.shiftCodes[this.mode][indexDistance];
		newTail = new RawBits(newTail, symbolIndex, bitCost);
		newTail = new RawBits(newTail, byteDistance, 5);
		bitCost += 5;

		// In mode 2 the total is 4 + 5 = 9 bits; in other modes it is 10.
		return new CodeState(newTail, this.mode, 0, this.bitCost + bitCost);
	}

	@Override
	public final String toString() {
		return String.format("%s bits=%d bytes=%d", ModeTables.modeNames[mode], bitCost, runLength);
	}
}
