/*
 * Callback that runs before an activity injects and creates.
 */
package callbacks;

/**
 * Told once an activity has its context, before its onCreate runs.
 */
public interface InjectionListener {
    void onContextAvailable();
}
