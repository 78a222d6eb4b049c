// Stand-in for Firebase's inject Provider (its library cannot be used here).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
