/*
 * A single no-argument injection call made when such a fragment first attaches.
 */
package app.dialogs;

/**
 * Injection entry point for the end-of-round dialogs. The fragment's generated component is cast
 * to this type.
 */
public interface GameOverDialogInjector {
    void inject();
}
