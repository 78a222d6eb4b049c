// Stand-in for the A/B testing service's AbtException (its library cannot be used here).
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
