// Stand-in for the Yahoo Mobile SDK's text helper (renamed into text).
package text;

public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
