/*
 * Models a context looked up by typed key, where each element is itself a context.
 */
package app.coroutine;

public interface CoroutineContext {

    <E extends Element> E get(Key<E> key);

    interface Key<E extends Element> {}

    interface Element extends CoroutineContext {
    }

}
