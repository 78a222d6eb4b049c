/*
 * Letter grid stored as char rows. toString and parse round-trip through comma-separated rows.
 */
package board;

/**
 * A rows x cols grid of letters; toString gives the rows one after another, each ended by a comma.
 */
public final class Grid {
    public final char[][] cells;

    public Grid(int rows, int cols) {
        cells = new char[rows][cols];
    }

    /**
     * Reads what toString wrote.
     */
    public static Grid parse(String data, int rows, int cols) {
        Grid grid = new Grid(rows, cols);
        // split drops trailing empty strings, so the final comma adds no piece. For example,
        // "ABC,DEF," gives ["ABC","DEF"] for a 2x3 grid.
        String[] lines = data.split(",");
        for (int row = 0; row < rows; row++) {
            // Throws if there are fewer than rows pieces or a piece is shorter than cols. Longer
            // pieces are cut to cols.
            lines[row].getChars(0, cols, grid.cells[row], 0);
        }
        return grid;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (char[] row : cells) {
            builder.append(row).append(',');
        }
        return builder.toString();
    }
}
