/*
 * Holds the interface a history row calls when it is tapped or deleted.
 */
package callbacks;

import model.GameHistoryItem;

/**
 * What a row of the game history does.
 */
public final class HistoryItemActions {
    /**
     * Only holds the nested interface, so it is never instantiated.
     */
    private HistoryItemActions() {
    }

    public interface Listener {
        void onGameClicked(GameHistoryItem gameInfo);

        void onDeleteClicked(GameHistoryItem gameInfo);
    }
}
