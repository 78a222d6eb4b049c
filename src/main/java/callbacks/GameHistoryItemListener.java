/*
 * Handles taps on game history rows for GameHistoryActivity. Opening a game starts
 * GamePlayActivity with the game's id as an extra, and deleting one removes it through the view
 * model's repository, then reloads the list.
 */
package callbacks;

import android.content.Intent;

import co.africanwolf.hiddenwords.gamehistory.GameHistoryActivity;
import co.africanwolf.hiddenwords.gamehistory.GameHistoryViewModel;
import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;

import model.GameHistoryItem;

public final class GameHistoryItemListener implements HistoryItemActions.Listener {
    public final GameHistoryActivity activity;

    public GameHistoryItemListener(GameHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGameClicked(GameHistoryItem gameInfo) {
        final Intent intent = new Intent(activity, GamePlayActivity.class);
        // The id is stored under a key built from GamePlayActivity's class name.
        intent.putExtra("co.africanwolf.hiddenwords.gameplay.GamePlayActivity.ID", gameInfo.id);
        activity.startActivity(intent);
    }

    @Override
    public final void onDeleteClicked(GameHistoryItem gameInfo) {
        GameHistoryViewModel gameHistoryViewModel = activity.getViewModel();
        gameHistoryViewModel.repository.deleteGame(gameInfo.id);
        // Runs after deleteGame has returned, so the list is requested again only once the delete
        // call is done.
        gameHistoryViewModel.loadGames();
    }
}
