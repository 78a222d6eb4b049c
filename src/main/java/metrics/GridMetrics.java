/*
 * Converts between cell indexes and pixel positions for a board spread evenly over width by height
 * pixels. rows and cols must be positive.
 */
package metrics;

/**
 * Where a board's cells lie, in pixels, for a board of the given size.
 */
public final class GridMetrics {
    public final int rows;
    public final int cols;
    private final float cellWidth;
    private final float cellHeight;

    public GridMetrics(int rows, int cols, int width, int height) {
        this.rows = rows;
        this.cols = cols;
        // Cell sizes are kept fractional, so width 900 across 7 columns gives 128.57 per cell, not
        // 128.
        this.cellWidth = (float) width / cols;
        this.cellHeight = (float) height / rows;
    }

    public int columnCenter(int col) {
        // With a cellWidth of 90, column 3 gives 270 + 45 = 315.
        return (int) (col * cellWidth + cellWidth / 2);
    }

    public int rowCenter(int row) {
        return (int) (row * cellHeight + cellHeight / 2);
    }

    /**
     * The column under x, kept inside the board.
     */
    public int columnAt(float x) {
        // With 10 columns of 90 pixels, x 950 gives 10, which is clamped to 9. A negative x gives
        // 0.
        return Math.max(0, Math.min(cols - 1, (int) (x / cellWidth)));
    }

    /**
     * The row under y, kept inside the board.
     */
    public int rowAt(float y) {
        return Math.max(0, Math.min(rows - 1, (int) (y / cellHeight)));
    }

    public float cellHeight() {
        return cellHeight;
    }
}
