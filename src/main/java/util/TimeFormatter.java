/*
 * 125 gives "02:05". Past an hour the minutes keep counting, so 3725 gives "62:05".
 */
package util;

import java.util.Locale;

/**
 * Formats a duration in seconds as minutes and seconds, such as 02:05.
 */
public class TimeFormatter {
    public static String formatTime(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
