/*
 * Defines a coroutine context element that can be attached to a continuation, with a singleton key
 * for looking it up.
 */
package app.coroutine;

public interface ContextElement extends CoroutineContext.Element {
    int ATTACH_TIMEOUT = 0;

    void attachContinuation(Continuation<?> continuation);

    final class ElementKey implements Key<ContextElement> {
        public static final ElementKey INSTANCE = new ElementKey();
    }
}
