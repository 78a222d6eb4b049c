/*
 * Handles each timer tick by adding one to the view model's duration, pushing a duration value to
 * its live data, and writing the new total into the game_round row of the current round.
 */
package app.gameplay;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import co.africanwolf.hiddenwords.gameplay.GamePlayViewModel;

import data.GameDataSource;

import util.GameTimer;

public final class DurationUpdater implements GameTimer.OnTickListener {
    public final GamePlayViewModel viewModel;

    public DurationUpdater(GamePlayViewModel gamePlayViewModel) {
        this.viewModel = gamePlayViewModel;
    }

    @Override
    public final void onTick() {
        GamePlayViewModel gamePlayViewModel = this.viewModel;
        long currentDuration = gamePlayViewModel.duration;
        gamePlayViewModel.duration = currentDuration + 1;
        // The value pushed here is the one read before the increment, so it is one less than the
        // total saved below.
        gamePlayViewModel.durationLiveData.update(currentDuration);
        GameDataSource dataSource = gamePlayViewModel.dataSource;
        int roundId = gamePlayViewModel.currentRound.id;
        long duration = gamePlayViewModel.duration;
        SQLiteDatabase readableDatabase = dataSource.helper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("duration", duration);
        // Only the row whose _id matches the current round's id changes; the id goes in as a bound
        // argument.
        readableDatabase.update("game_round", contentValues, "_id=?", new String[]{String.valueOf(roundId)});
    }
}
