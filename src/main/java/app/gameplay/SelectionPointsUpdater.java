/*
 * Posted to run once the board has its size. It turns each selection's cells into pixel points
 * using the fresh GridMetrics, then redraws.
 */
package app.gameplay;

import co.africanwolf.hiddenwords.custom.WordGridView;
import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;

import metrics.GridMetrics;

/**
 * Once the board has been measured, gives the game screen's selections their points.
 */
public final class SelectionPointsUpdater implements Runnable {
    public final GamePlayActivity activity;

    public SelectionPointsUpdater(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WordGridView wordGridView = activity.getBinding().letterBoard.wordGridView;
        GridMetrics metrics = wordGridView.gridMetrics;
        // There are no metrics until LetterBoard has a size and a model, so there is nothing to
        // place yet.
        if (metrics == null) {
            return;
        }
        for (WordGridView.Selection selection : wordGridView.selections) {
            // Points are recomputed from the stored cells, so lines stay on their letters after
            // the cell size changes.
            wordGridView.placePoints(selection);
        }
        wordGridView.invalidate();
    }
}
