/*
 * Shares one Random for shuffling lists and drawing numbers.
 */
package util;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class RandomUtil {
    public static final Random RANDOM = new Random();

    private RandomUtil() {
    }

    public static void shuffle(List<?> list) {
        Collections.shuffle(list, RANDOM);
    }

    /**
     * Never negative.
     */
    public static int nextInt() {
        // Returns a value from 0 to Integer.MAX_VALUE - 1.
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }

    /**
     * From min to max, both included.
     */
    public static int nextIntInRange(int min, int max) {
        // max - min + 1 must be positive. For example, nextIntInRange(3, 5) draws 0 to 2 and
        // returns 3 to 5.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
