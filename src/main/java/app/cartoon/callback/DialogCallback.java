/*
 * Two hooks: one carries a new text string, and the other takes no arguments.
 */
package app.cartoon.callback;

public interface DialogCallback {
    void onNameChanged(String newText);

    void onRetry();
}
