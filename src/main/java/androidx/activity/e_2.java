package androidx.activity;

import co.africanwolf.hiddenwords.custom.WordGridView;
import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;

import metrics.GridMetrics;

/**
 * Kind 4: once the board has been measured, gives the game screen's selections their points.
 */
public final class e_2 implements Runnable {
    public final GamePlayActivity activity;
    public final int kind;

    public e_2(GamePlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        WordGridView wordGridView = activity.getBinding().letterBoard.wordGridView;
        GridMetrics metrics = wordGridView.gridMetrics;
        if (metrics == null) {
            return;
        }
        for (WordGridView.Selection selection : wordGridView.selections) {
            wordGridView.placePoints(selection);
        }
        wordGridView.invalidate();
    }
}
