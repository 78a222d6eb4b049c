package app.gameplay;

import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;

import ktcore.Unit;

import ktfunctions.Function1;

import ktinternal.Intrinsics;

import ktlambda.Lambda;

/**
 * Forwards a non-null response string to GamePlayActivity.handleResponse for its activity. Null
 * input throws first, and the result is always Unit.
 */
public final class GameResponseSink extends Lambda implements Function1 {
    public final GamePlayActivity activity;

    @Override
    public final Object invoke(Object r) {
        String response = (String) r;
        Intrinsics.checkNotNullParameter(response, "response");
        GamePlayActivity.handleResponse(this.activity, response);
        return Unit.INSTANCE;
    }

    public GameResponseSink(GamePlayActivity activity) {
        super(1);
        this.activity = activity;
    }
}
