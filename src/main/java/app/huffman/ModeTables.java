/*
 * Constant lookup tables for moving between text modes. switchCodes packs a latch sequence's bit
 * length and its codes into one int, and shiftCodes gives a single-character shift code, or -1
 * where there is none. Both are indexed [from][to] in the order of modeNames.
 */
package app.huffman;

/**
 * Aztec text modes and the codes that move between them. Modes are indexed UPPER 0, LOWER 1,
 * DIGIT 2, MIXED 3, PUNCT 4; DIGIT codes are 4 bits wide, the others 5.
 */
public final class ModeTables {

	/**
	 * Its order matches the row and column order of both tables.
	 */
	public static final String[] modeNames = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

	/**
	 * switchCodes[from][to]: the shortest latch sequence, its bit count in the high 16 bits and the
	 * codes in the low 16 (0 when from == to). Latches: UPPER L/L 28, M/L 29, D/L 30; LOWER M/L 29,
	 * D/L 30; MIXED L/L 28, U/L 29, P/L 30; PUNCT U/L 31; DIGIT U/L 14.
	 */
	public static final int[][] switchCodes = {
		{0, latch(5, 28), latch(5, 30), latch(5, 29), latch(10, 29 << 5 | 30)},
		{latch(9, 30 << 4 | 14), 0, latch(5, 30), latch(5, 29), latch(10, 29 << 5 | 30)},
		{latch(4, 14), latch(9, 14 << 5 | 28), 0, latch(9, 14 << 5 | 29), latch(14, 14 << 10 | 29 << 5 | 30)},
		{latch(5, 29), latch(5, 28), latch(10, 29 << 5 | 30), 0, latch(5, 30)},
		{latch(5, 31), latch(10, 31 << 5 | 28), latch(10, 31 << 5 | 30), latch(10, 31 << 5 | 29), 0},
	};

	/**
	 * shiftCodes[from][to]: the code that shifts one character into mode to, -1 where there is none.
	 * P/S is 0 in UPPER, LOWER, DIGIT and MIXED; U/S is 28 in LOWER and 15 in DIGIT.
	 */
	public static final int[][] shiftCodes = {
		{-1, -1, -1, -1, 0},
		{28, -1, -1, -1, 0},
		{15, -1, -1, -1, 0},
		{-1, -1, -1, -1, 0},
		{-1, -1, -1, -1, -1},
	};

	/**
	 * bits sit above code, so bits = v >>> 16 and codes = v & 0xFFFF, with the first latch in the
	 * highest bits. For example, latch(10, 29 << 5 | 30) holds 10 and 958. LOWER→UPPER passes
	 * through DIGIT: D/L 30 in 5 bits, then U/L 14 in 4 bits, 9 bits in all.
	 */
	private static int latch(int bits, int code) {
		return bits << 16 | code;
	}
}
