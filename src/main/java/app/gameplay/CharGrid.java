/*
 * Adapts a char[][] to the letter grid model: sizes and letters are read straight from the array,
 * and setGrid notifies observers only when a different array is passed.
 */
package app.gameplay;

import gridview.LetterGridModel;

public final class CharGrid extends LetterGridModel {
    public char[][] grid;

    public CharGrid(char[][] cells) {
        super();
        this.grid = cells;
    }

    @Override
    public final int getColCount() {
        // Reads row 0, so the grid needs at least one row; an empty array throws here.
        return this.grid[0].length;
    }

    @Override
    public final char getLetter(int row, int col) {
        return this.grid[row][col];
    }

    @Override
    public final int getRowCount() {
        return this.grid.length;
    }

    public final void setGrid(char[][] cells) {
        if (cells != this.grid) {
            this.grid = cells;
            setChanged();
            notifyObservers();
        }
    }
}
