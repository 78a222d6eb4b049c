/*
 * Lists the game modes, each paired with a display label string.
 */
package app.game;

public enum GameType {
    CLASSIC_GAME("Classic Game"),
    TIME_TRIAL("Time Trial"),
    HIDDEN_LETTERS("Hidden Letters"),
    BLIND_FOLD("Blind Fold");

    public final String label;

    GameType(String label) {
        this.label = label;
    }
}
