/*
 * Gives the column step and row step for a direction code, read from two parallel offset tables
 * indexed by the code minus one.
 */
package placement;

/**
 * Directions as ints, each its ordinal plus one: 1 is no direction, then right, left, up, down,
 * down-right, up-left, down-left and up-right. Rows grow downwards.
 */
public final class Direction {
    private static final int[] X_OFFSETS = {0, 1, -1, 0, 0, 1, -1, -1, 1};
    private static final int[] Y_OFFSETS = {0, 0, 0, -1, 1, 1, -1, 1, -1};

    private Direction() {
    }

    public static int[] values() {
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
    }

    public static int xOffset(int direction) {
        // Code 6, down-right, gives x 1 and y 1. A code outside 1 to 9 throws
        // ArrayIndexOutOfBoundsException.
        return X_OFFSETS[direction - 1];
    }

    public static int yOffset(int direction) {
        return Y_OFFSETS[direction - 1];
    }
}
