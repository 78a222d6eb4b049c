// Stand-in for Firebase's component EventHandler (its library cannot be used here).
package events;

public interface EventHandler {
    void handle(Event event);
}
