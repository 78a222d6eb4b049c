// Stand-in for Firebase's component Event (its library cannot be used here): a typed payload.
package com.google.firebase.events;

public class Event {
    public final Class<?> type;
    public final Object payload;

    public Event(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
