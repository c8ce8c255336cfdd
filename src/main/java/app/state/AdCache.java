/*
 * Holds one text entry, normalised before it is compared, so text that is equal after trimming and
 * cutting counts as unchanged.
 */
package app.state;

import java.util.HashMap;
import java.util.Map;

/**
 * One store's crash-report metadata: the offered text kept under TEXT_KEY, trimmed and cut to
 * maxLength characters.
 */
public final class AdCache {
    public static final String TEXT_KEY = "text";
    public final int maxLength;
    public final Map<String, String> entries = new HashMap<>();

    public AdCache(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Returns false, and keeps the entries as they are, when the text equals the one already kept.
     */
    public synchronized boolean add(String text) {
        // Trimmed before the cut, so maxLength counts only the kept characters: with 5, "  hello
        // world" becomes "hello", and a later "hello there" then returns false.
        String value = text.trim();
        if (value.length() > maxLength) {
            value = value.substring(0, maxLength);
        }
        if (value.equals(entries.get(TEXT_KEY))) {
            return false;
        }
        entries.put(TEXT_KEY, value);
        return true;
    }
}
