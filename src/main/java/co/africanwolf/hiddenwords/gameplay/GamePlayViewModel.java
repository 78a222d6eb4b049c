/*
 * Owns one round of play. A new round is generated off the main thread and delivered on it, while
 * a stored round is read synchronously. The game timer drives the duration updates and the
 * time-trial check. answerWord marks found words and persists them, and every change is published
 * through state and answerResult for the activity to observe. A round must be loaded before any
 * answer arrives.
 */
package co.africanwolf.hiddenwords.gameplay;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.game.Game;
import app.game.GameType;
import app.gameplay.DurationUpdater;
import app.gameplay.RoundGenerator;
import app.gameplay.RoundStartObserver;

import checks.Checks;

import data.GameDataSource;
import data.WordSource;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.GameData;
import model.UsedWord;

import util.GameTimer;

/**
 * A round of the game screen: made by RoundGenerator off the main thread or read back from the
 * data source, timed by the game timer, and answered word by word.
 */
public final class GamePlayViewModel extends ViewModel {
    /**
     * Every generated round is 10 by 10.
     */
    static final int ROWS = 10;
    static final int COLUMNS = 10;

    /**
     * Compared as duration * 1000 against the level's timeLimit. With a timeLimit of 60000, the
     * round times out once duration reaches 60.
     */
    public long duration;
    public final DurationLiveData durationLiveData = new DurationLiveData();
    public final MutableLiveData<GameState> state = new MutableLiveData<>();
    public final MutableLiveData<AnswerResult> answerResult = new MutableLiveData<>();
    public final GameDataSource dataSource;
    public final WordSource wordSource;
    public final Checks roundFactory = new Checks();
    public boolean autoStart = true;
    public final GameTimer gameTimer = new GameTimer();
    public GameData currentRound;
    public Game game;
    private Disposable generation;

    public GamePlayViewModel(GameDataSource dataSource, WordSource wordSource) {
        this.dataSource = dataSource;
        this.wordSource = wordSource;
        // Both listeners are added once and stay for the model's whole lifetime.
        gameTimer.listeners.add(new DurationUpdater(this));
        gameTimer.listeners.add(this::checkTimeLimit);
    }

    public void setState(GameState gameState) {
        state.setValue(gameState);
    }

    public void generateNewRound(Game newGame) {
        game = newGame;
        // Stops the clock of the previous round while the new one is generated.
        gameTimer.stop();
        // Observers see the generating state at once, before the round exists.
        setState(new GeneratingState(ROWS, COLUMNS));
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Generation runs on an io thread. Its result is posted to the main looper, because
        // LiveData's setValue needs the main thread.
        generation = Observable.create(new RoundGenerator(this, ROWS, COLUMNS, newGame)::generate)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(mainHandler::post))
                .subscribe(new RoundStartObserver(this));
    }

    /**
     * Shows a stored round as it was left; its clock goes on unless every word is found.
     */
    public void loadRound(int id) {
        GameData round = dataSource.getRound(id);
        // An unknown id leaves the state, the round and the clock as they were.
        if (round == null) {
            return;
        }
        // The clock resumes from the stored duration instead of starting again at zero.
        duration = round.duration;
        currentRound = round;
        // A round that was already finished stays stopped.
        if (!round.isFinished()) {
            gameTimer.start();
        }
        setState(new GameLoadedState(round));
    }

    /**
     * text is what the player selected along line; it answers the first word not yet found that
     * reads the same either way.
     */
    public void answerWord(String text, UsedWord.AnswerLine line) {
        // Either drag direction counts. Dragging "CAT" backwards reads "TAC", and its reverse
        // "CAT" matches.
        String reversed = new StringBuilder(text).reverse().toString();
        for (UsedWord usedWord : currentRound.usedWords) {
            // Found words are skipped, so when a word appears twice, each correct drag marks the
            // next copy.
            if (!usedWord.found && (usedWord.word.equals(text) || usedWord.word.equals(reversed))) {
                usedWord.found = true;
                usedWord.answerLine = line;
                // Persisted at once, so a reloaded round keeps the word as found.
                dataSource.markWordFound(usedWord);
                answerResult.setValue(new AnswerResult(true, usedWord.id));
                // The word count is published first. The game-over state follows in the same call
                // when this was the last word.
                setState(new WordCountState(currentRound));
                if (currentRound.isFinished()) {
                    gameTimer.stop();
                    setState(new GameOverState(currentRound));
                }
                return;
            }
        }
        // Covers both empty text and text that matches no remaining word. The id is -1.
        answerResult.setValue(new AnswerResult(false, -1));
    }

    private void checkTimeLimit() {
        // Only time trials end by the clock, and only once game is set. A round loaded by id
        // before any generation has a null game and never times out.
        if (game != null && game.type == GameType.TIME_TRIAL && duration * 1000 >= game.gameLevel.timeLimit) {
            gameTimer.stop();
            setState(new GameTimeoutState(currentRound));
        }
    }

    @Override
    protected void onCleared() {
        // Stops the clock and drops any pending generation, so no result reaches this cleared
        // model.
        gameTimer.stop();
        if (generation != null) {
            generation.dispose();
        }
    }

    public static final class DurationLiveData extends LiveData<Long> {
        public void update(long seconds) {
            setValue(seconds);
        }
    }

    public static final class AnswerResult {
        /**
         * wordId is the found word's id, or -1 when the answer was wrong.
         */
        public final boolean isCorrect;
        public final int wordId;

        public AnswerResult(boolean isCorrect, int wordId) {
            this.isCorrect = isCorrect;
            this.wordId = wordId;
        }
    }

    /**
     * What the screen should show. It is published through state.
     */
    public abstract static class GameState {
    }

    public static final class GeneratingState extends GameState {
        public final int rows;
        public final int columns;

        public GeneratingState(int rows, int columns) {
            this.rows = rows;
            this.columns = columns;
        }
    }

    public static final class NoOpState extends GameState {
    }

    /**
     * States that carry the round they refer to.
     */
    public static class RoundState extends GameState {
        public final GameData mGameData;

        RoundState(GameData gameData) {
            mGameData = gameData;
        }
    }

    public static final class GameLoadedState extends RoundState {
        public GameLoadedState(GameData gameData) {
            super(gameData);
        }
    }

    public static final class WordCountState extends RoundState {
        public WordCountState(GameData gameData) {
            super(gameData);
        }
    }

    public static final class GameOverState extends RoundState {
        public GameOverState(GameData gameData) {
            super(gameData);
        }
    }

    public static final class GameTimeoutState extends RoundState {
        public GameTimeoutState(GameData gameData) {
            super(gameData);
        }
    }
}
