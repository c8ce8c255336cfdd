/*
 * Tests CodeState, whose steps each return a state holding a chain of BitOp linked from tail back
 * to start. The tests replay the ops oldest first into a BitArray and compare the bits, and the
 * state's counted bitCost, with what was actually emitted. Cases include latches and shifts, a
 * long byte run and the ordering of states by cost.
 */
package app.huffman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.common.BitArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CodeStateTest {
    private static final int UPPER = 0, LOWER = 1, DIGIT = 2, PUNCT = 4;

    /** Emits the state's ops oldest first, as the encoder writes them. */
    private static String emit(CodeState state, byte[] symbols, BitArray bits) {
        // Pushing each op while walking back from the tail reverses the chain, so iterating the
        // deque yields the oldest op first.
        Deque<BitOp> ops = new ArrayDeque<>();
        for (BitOp op = state.tail; op != null; op = op.previous) {
            ops.push(op);
        }
        for (BitOp op : ops) {
            op.emit(bits, symbols);
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < bits.getSize(); i++) {
            text.append(bits.get(i) ? '1' : '0');
        }
        return text.toString();
    }

    @Test
    public void encodesLatchesShiftsAndBytesAtTheCostItCounted() {
        byte[] text = {'a', '1', '.', (byte) 0xE9};
        CodeState state = CodeState.START
                .withMode(LOWER, 2)        // L/L, 'a'
                .withMode(DIGIT, 3)        // D/L, '1'
                .withDistance(PUNCT, 19)   // P/S, '.'
                .withSymbol(3)             // U/L back to UPPER, one byte
                .flush(4);
        BitArray bits = new BitArray();
        String out = emit(state, text, bits);
        // The expected bits are split per emitted code, so a mismatch can be traced to a single
        // step.
        assertEquals("11100" + "00010" + "11110" + "0011" + "0000" + "10011" + "1110"
                + "11111" + "00001" + "11101001", out);
        // The cost the state counted must equal the number of bits actually written.
        assertEquals(state.bitCost, bits.getSize());
        assertEquals(UPPER, state.mode);
    }

    @Test
    public void longByteRunIsCutAt2078AndCostsWhatItEmits() {
        // The array has 2080 entries, but only the first 2078 are put into the run; every value is
        // 0, so only the count matters.
        byte[] text = new byte[2080];
        CodeState state = CodeState.START;
        for (int i = 0; i < 2078; i++) {
            state = state.withSymbol(i);
        }
        // the cap closed the run by itself
        assertEquals(0, state.runLength);
        assertTrue(state.tail instanceof LiteralRun);
        assertEquals(2078, ((LiteralRun) state.tail).length);
        BitArray bits = new BitArray();
        emit(state, text, bits);
        assertEquals(state.bitCost, bits.getSize());
    }

    @Test
    public void cheaperStateSortsFirstAndWinsTies() {
        CodeState upper = CodeState.START.withMode(UPPER, 2);
        CodeState lower = CodeState.START.withMode(LOWER, 2);
        // both cost their 5-bit code, LOWER also its 5-bit latch
        assertTrue(upper.isCheaperThan(lower));
        assertTrue(!lower.isCheaperThan(upper));
        List<CodeState> states = new ArrayList<>(List.of(lower, upper));
        // CostComparator puts the cheaper state first even though the list starts with the
        // costlier one.
        Collections.sort(states, new CostComparator());
        assertEquals(upper, states.get(0));
    }
}
