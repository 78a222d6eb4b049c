/*
 * Represents a resumable computation that exposes its context and accepts an untyped result.
 */
package app.coroutine;

public interface Continuation<T> {
    CoroutineContext getContext();
    void resumeWith(Object result);
}
