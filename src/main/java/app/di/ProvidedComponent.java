/*
 * Builds the screens' dependencies on demand: view models through create, and fields for the game
 * and game-over activities. context must be set before anything here runs, because it builds the
 * data source and word source. BaseActivity sets it to the application context.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.dialogs.GameOverActivityInjector;
import app.dialogs.GameOverDialogInjector;
import app.gameplay.GamePlayInjector;

import co.africanwolf.hiddenwords.gamehistory.GameHistoryViewModel;
import co.africanwolf.hiddenwords.gameover.GameOverActivity;
import co.africanwolf.hiddenwords.gameover.GameOverViewModel;
import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;
import co.africanwolf.hiddenwords.gameplay.GamePlayViewModel;
import co.africanwolf.hiddenwords.gameplay.SoundPlayer;
import co.africanwolf.hiddenwords.settings.GameSettings;

import data.GameDataSource;
import data.WordSource;

/**
 * The program's dependency-injection component, one an activity: it injects the activities and
 * dialogs and makes the view models, all on the stored games of context's app.
 */
public final class ProvidedComponent implements ViewModelProvider.Factory, GamePlayInjector,
        GameOverActivityInjector, GameOverDialogInjector {
    public Context context;
    /**
     * Created on first use and then reused, so every view model from this component shares one
     * GameDataSource.
     */
    private GameDataSource dataSource;

    private GameDataSource dataSource() {
        if (dataSource == null) {
            dataSource = new GameDataSource(context);
        }
        return dataSource;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matched by exact class, so a subclass of these view models falls through to the default
        // factory.
        if (modelClass == GamePlayViewModel.class) {
            // Each GamePlayViewModel gets a WordSource of its own, built here.
            return (T) new GamePlayViewModel(dataSource(), new WordSource(context));
        } else if (modelClass == GameOverViewModel.class) {
            return (T) new GameOverViewModel(dataSource());
        } else if (modelClass == GameHistoryViewModel.class) {
            return (T) new GameHistoryViewModel(dataSource());
        }
        // Any other class is built by NewInstanceFactory, which needs a public no-argument
        // constructor.
        return new ViewModelProvider.NewInstanceFactory().create(modelClass);
    }

    @Override
    public void inject(GamePlayActivity activity) {
        // The activity itself is the context for the settings and the sound player.
        activity.settings = new GameSettings(activity);
        activity.mSoundPlayer = new SoundPlayer(activity);
    }

    @Override
    public void injectActivity(GameOverActivity activity) {
        // With this component as the factory, the GameOverViewModel comes from create above. An
        // activity that already holds one gets that same instance back.
        activity.viewModel = new ViewModelProvider(activity, this).get(GameOverViewModel.class);
    }

    @Override
    public void inject() {
    }
}
