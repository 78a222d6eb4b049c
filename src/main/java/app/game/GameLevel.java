/*
 * Lists the difficulty levels, each with a display label and a time limit.
 */
package app.game;

public enum GameLevel {
    /**
     * Each limit is minutes times 60 000, so EASY is 300 000 and MEDIUM, from 4.5 minutes, is 270
     * 000.
     */
    EASY("Easy", 5 * 1000 * 60),
    MEDIUM("Medium", (long) (4.5 * 1000 * 60)),
    HARD("Hard", 4 * 1000 * 60),
    PRO("Pro", 3 * 1000 * 60);

    public final String label;
    public final long timeLimit;

    GameLevel(String label, long timeLimit) {
        this.label = label;
        this.timeLimit = timeLimit;
    }

}
