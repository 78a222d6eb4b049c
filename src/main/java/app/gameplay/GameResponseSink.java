/*
 * Single-argument Kotlin function that hands each String response and its captured activity to
 * GamePlayActivity.handleResponse, then returns Unit.
 */
package app.gameplay;

import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class GameResponseSink extends Lambda implements Function1 {
    public final GamePlayActivity activity;

    @Override
    public final Object invoke(Object r) {
        String response = (String) r;
        // Rejects a null response before the activity sees it.
        Intrinsics.checkNotNullParameter(response, "response");
        GamePlayActivity.handleResponse(this.activity, response);
        return Unit.INSTANCE;
    }

    public GameResponseSink(GamePlayActivity activity) {
        // Passes the arity, 1, to Lambda.
        super(1);
        this.activity = activity;
    }
}
