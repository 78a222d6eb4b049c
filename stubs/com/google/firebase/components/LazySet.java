// Stand-in for Firebase's LazySet (its library cannot be used here): providers wait in providers
// until actualSet is set, which resolves the set.
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.google.firebase.inject.Provider;

public class LazySet {
    public volatile Set<Object> actualSet;
    public final Set<Provider> providers = Collections.synchronizedSet(new HashSet<>());
}
