// Stand-in for Firebase's LazySet (its library cannot be used here): providers wait in providers
// until values is set, which resolves the set.
package components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import providers.Provider;

public class LazyProviderSet {
    public volatile Set<Object> values;
    public final Set<Provider> providers = Collections.synchronizedSet(new HashSet<>());
}
