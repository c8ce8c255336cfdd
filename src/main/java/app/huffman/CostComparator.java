/*
 * Orders CodeState objects by bitCost, cheapest first, by subtracting costs; both arguments must
 * be CodeState instances.
 */
package app.huffman;

import java.util.Comparator;

public final class CostComparator implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        CodeState s1 = (CodeState) obj1;
        CodeState s2 = (CodeState) obj2;
        return s1.bitCost - s2.bitCost;
    }
}
