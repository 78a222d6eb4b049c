// Stand-in for Firebase's component EventHandler (its library cannot be used here).
package com.google.firebase.events;

public interface EventHandler {
    void handle(Event event);
}
