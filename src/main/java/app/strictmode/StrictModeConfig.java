/*
 * Carries the listener that a fragment strict-mode policy calls for each violation.
 */
package app.strictmode;

/**
 * Fragment strict-mode settings: the policy's listener hears of each violation.
 */
public final class StrictModeConfig {

    public interface OnViolationListener {
        void onViolation();
    }

    /**
     * Holds the one listener given to it. Nothing else is configured here.
     */
    public static final class Policy {
        public final OnViolationListener listener;

        public Policy(OnViolationListener listener) {
            this.listener = listener;
        }
    }
}
