// Stand-in for Firebase's EncodingException (its library cannot be used here).
package com.google.firebase.encoders;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
