/*
 * Reads one stored round into LiveData for the end-of-round screens.
 */
package co.africanwolf.hiddenwords.gameover;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.GameDataSource;

import model.GameData;

/**
 * Loads a stored round for the end-of-round screens.
 */
public final class GameOverViewModel extends ViewModel {
    public final MutableLiveData<GameData> levelProgress = new MutableLiveData<>();
    private final GameDataSource dataSource;

    public GameOverViewModel(GameDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void loadLevel(int id) {
        // The read is synchronous on the caller's thread, and a null round is passed to observers
        // unchanged.
        levelProgress.setValue(dataSource.getRound(id));
    }
}
