/*
 * Creates a StringBuilder whose content starts as the given string.
 */
package text;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder startWith(String start) {
        return new StringBuilder(start);
    }
}
