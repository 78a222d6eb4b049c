package app.input;

/**
 * What ContentInputConnection holds; it is used as a ContentCallback.
 */
public interface ContentCallbackRef {
}
