/*
 * An immutable row of the history list, filled from getGames' grouped query over rounds and their
 * words.
 */
package model;

/**
 * One stored round as the history list shows it.
 */
public final class GameHistoryItem {
    public final int id;
    public final long duration;
    public final int rows;
    public final int cols;
    public final int wordCount;
    public final int foundCount;

    public GameHistoryItem(int id, long duration, int rows, int cols, int wordCount, int foundCount) {
        this.id = id;
        this.duration = duration;
        this.rows = rows;
        this.cols = cols;
        this.wordCount = wordCount;
        this.foundCount = foundCount;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GameHistoryItem)) {
            return false;
        }
        GameHistoryItem item = (GameHistoryItem) other;
        // rows and cols are left out, so two items with the same id, duration and counts are equal
        // even if their sizes differ.
        return id == item.id && duration == item.duration && foundCount == item.foundCount && wordCount == item.wordCount;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals, because equal items always share an id.
        return id;
    }
}
