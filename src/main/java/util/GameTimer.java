/*
 * Posts a repeating one-second callback on the main looper while running, and calls every listener
 * on each tick.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners once a second, on the main thread, while it runs.
 */
public final class GameTimer {
    public interface OnTickListener {
        void onTick();
    }

    public final List<OnTickListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private boolean running;

    public void start() {
        // A second start while running is ignored, so ticks never double up. The first tick comes
        // one second after start.
        if (!running) {
            running = true;
            handler.postDelayed(tick, 1000L);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void tick() {
        // Loops over a copy, so a listener can add or remove listeners during a tick.
        for (OnTickListener listener : new ArrayList<>(listeners)) {
            listener.onTick();
        }
        // A listener that calls stop during the tick stops the callback from being posted again.
        if (running) {
            handler.postDelayed(tick, 1000L);
        }
    }
}
