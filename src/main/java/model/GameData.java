/*
 * A mutable round record. Its found count and finished state are worked out from the words on
 * every call.
 */
package model;

import board.Grid;

import java.util.ArrayList;
import java.util.List;

/**
 * One round: its letter grid, its words and the seconds played.
 */
public final class GameData {
    public int id;
    public long duration;
    public Grid grid;
    public final List<UsedWord> usedWords = new ArrayList<>();

    public int getFoundCount() {
        int count = 0;
        for (UsedWord usedWord : usedWords) {
            if (usedWord.found) {
                count++;
            }
        }
        return count;
    }

    public boolean isFinished() {
        // Also true for a round with no words, since 0 equals 0.
        return getFoundCount() == usedWords.size();
    }
}
