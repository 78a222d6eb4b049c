package app.gameplay;

import util.TimeFormatter;

/**
 * Adds nothing to TimeFormatter, so all of its behaviour is inherited.
 */
public final class GamePlayResultContract extends TimeFormatter {
}
