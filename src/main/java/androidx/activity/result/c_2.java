package androidx.activity.result;

import java.util.Locale;

/**
 * Formats a duration in seconds as minutes and seconds, such as 02:05.
 */
public class c_2 {
    public static String D0(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
