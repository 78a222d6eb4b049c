package app.gameplay;

import co.africanwolf.hiddenwords.gameplay.GamePlayViewModel;

import model.GameRound;

import reactivefunctions.Consumer;

public final class RoundStartObserver implements Consumer {
    public final GamePlayViewModel viewModel;

    public RoundStartObserver(GamePlayViewModel gamePlayViewModel) {
        this.viewModel = gamePlayViewModel;
    }

    /**
     * Resets the duration and starts one of two timers, depending on autoStart. It then records
     * the round and publishes RoundLoaded.
     */
    @Override
    public final void accept(Object obj) {
        GamePlayViewModel gamePlayViewModel = this.viewModel;
        GameRound round = (GameRound) obj;
        gamePlayViewModel.duration = 0;
        if (gamePlayViewModel.autoStart) {
            gamePlayViewModel.roundTimer.start();
        } else {
            gamePlayViewModel.gameTimer.begin();
        }
        // currentRound is set before setState, so anyone reacting to RoundLoaded sees the new
        // round.
        gamePlayViewModel.currentRound = round;
        gamePlayViewModel.setState(new GamePlayViewModel.RoundLoaded(round));
    }
}
