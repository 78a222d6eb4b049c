/*
 * A plain mutable pair whose two fields both start at 0.
 */
package geometry;

/**
 * A pair of ints: a cell's row and column, or a point's x and y.
 */
public final class GridPoint {
    public int first;
    public int second;
}
