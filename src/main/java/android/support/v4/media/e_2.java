/*
 * f returns a new StringBuilder on each call, with the given text as its starting content.
 */
package android.support.v4.media;

/** The app's outlined helper (R8): a string builder started with a text. */
public final class e_2 {

    private e_2() {
    }

    public static StringBuilder f(String start) {
        return new StringBuilder(start);
    }
}
