/*
 * Single no-argument hook that signals completion without passing any result or error.
 */
package app.cartoon.callback;

public interface CompletionCallback {
    void onDone();
}
