package app.gameplay;

import co.africanwolf.hiddenwords.gameplay.GamePlayViewModel;

import model.GameData;

import io.reactivex.rxjava3.functions.Consumer;

public final class RoundStartObserver implements Consumer {
    public final GamePlayViewModel viewModel;

    public RoundStartObserver(GamePlayViewModel gamePlayViewModel) {
        this.viewModel = gamePlayViewModel;
    }

    /**
     * Resets the duration and starts one of two timers, depending on autoStart. It then records
     * the round and publishes GameLoadedState.
     */
    @Override
    public final void accept(Object obj) {
        GamePlayViewModel gamePlayViewModel = this.viewModel;
        GameData round = (GameData) obj;
        gamePlayViewModel.duration = 0;
        if (gamePlayViewModel.autoStart) {
            gamePlayViewModel.gameTimer.start();
        } else {
            gamePlayViewModel.gameTimer.start();
        }
        // currentRound is set before setState, so anyone reacting to GameLoadedState sees the new
        // round.
        gamePlayViewModel.currentRound = round;
        gamePlayViewModel.setState(new GamePlayViewModel.GameLoadedState(round));
    }
}
