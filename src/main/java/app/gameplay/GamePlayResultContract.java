package app.gameplay;

import androidx.activity.result.c_2;

/**
 * Adds nothing to c_2, so all of its behaviour is inherited.
 */
public final class GamePlayResultContract extends c_2 {
}
