/*
 * b concatenates three strings. d appends value and end to the builder and returns its full text:
 * a builder holding "(a", given "b" and ')', returns "(ab)".
 */
package android.support.v4.media;

/** The app's outlined helpers (R8): string joins. */
public final class h_2 {

    private h_2() {
    }

    public static String b(String first, String second, String third) {
        return first + second + third;
    }

    /** Ends the builder with a text and a closing character. */
    public static String d(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
