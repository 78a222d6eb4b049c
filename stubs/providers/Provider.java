// Stand-in for Firebase's component Provider (its library cannot be used here).
package providers;

public interface Provider {
    Object get();
}
