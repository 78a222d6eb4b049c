// Stand-in for the performance monitor's RemoteConfigManager (its library cannot be used here):
// a is the callback of a remote-config activation, handed on to the manager's listener.
package com.google.firebase.perf.config;

import java.util.function.Consumer;

public class RemoteConfigManager {
    private final Consumer<Boolean> onActivated;

    public RemoteConfigManager(Consumer<Boolean> onActivated) {
        this.onActivated = onActivated;
    }

    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.onActivated.accept(activated);
    }
}
