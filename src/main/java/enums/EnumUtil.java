/*
 * Turns a stored enum int into an array index, so 1 gives ordinal 0.
 */
package enums;

/**
 * For enums kept as ints, each its ordinal plus one.
 */
public final class EnumUtil {
    private EnumUtil() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
