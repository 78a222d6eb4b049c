/*
 * Holds the stored games as LiveData and refills it from the data source on request.
 */
package co.africanwolf.hiddenwords.gamehistory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.GameDataSource;

import model.GameHistoryItem;

import java.util.List;

/**
 * The stored games, read again on every loadGames.
 */
public final class GameHistoryViewModel extends ViewModel {
    public final GameDataSource repository;
    public final MutableLiveData<List<GameHistoryItem>> games = new MutableLiveData<>();

    public GameHistoryViewModel(GameDataSource repository) {
        this.repository = repository;
    }

    public void loadGames() {
        // setValue only works on the main thread. getGames runs synchronously on the caller's
        // thread.
        games.setValue(repository.getGames());
    }
}
