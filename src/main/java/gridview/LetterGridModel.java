/*
 * Subclasses supply the size and the letters, and must call setChanged before notifyObservers, or
 * observers aren't told.
 */
package gridview;

import java.util.Observable;

/**
 * The letters a board shows; the board redraws when its observers are notified.
 */
public abstract class LetterGridModel extends Observable {
    public abstract int getRowCount();

    public abstract int getColCount();

    public abstract char getLetter(int row, int col);
}
