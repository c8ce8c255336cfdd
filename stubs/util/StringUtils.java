// Stand-in for the Yahoo Mobile SDK's string helper used by its VAST player (renamed into util).
package util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
