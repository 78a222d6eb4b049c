/*
 * Kotlin one-argument function that passes a String response, with the activity it captured, to
 * GamePlayActivity.handleResponse and returns Unit.
 */
package app.gameplay;

import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class GameResponseHandler extends Lambda implements Function1 {
    public final GamePlayActivity activity;

    @Override
    public final Object invoke(Object r) {
        String response = (String) r;
        // A null response throws here and never reaches the activity.
        Intrinsics.checkNotNullParameter(response, "response");
        GamePlayActivity.handleResponse(this.activity, response);
        return Unit.INSTANCE;
    }

    public GameResponseHandler(GamePlayActivity activity) {
        // 1 is the function's arity.
        super(1);
        this.activity = activity;
    }
}
