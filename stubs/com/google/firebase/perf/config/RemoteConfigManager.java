// Stand-in for the performance monitor's RemoteConfigManager (its library cannot be used here):
// onActivated is the callback of a remote-config activation, handed on to the manager's listener.
package com.google.firebase.perf.config;

import java.util.function.Consumer;

public class RemoteConfigManager {
    private final Consumer<Boolean> activationListener;

    public RemoteConfigManager(Consumer<Boolean> activationListener) {
        this.activationListener = activationListener;
    }

    public static void onActivated(RemoteConfigManager manager, Boolean activated) {
        manager.activationListener.accept(activated);
    }
}
