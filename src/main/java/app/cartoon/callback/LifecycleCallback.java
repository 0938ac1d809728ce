/*
 * Two argument-free hooks, onStart and onFinish, carrying no result or error.
 */
package app.cartoon.callback;

public interface LifecycleCallback {
    void onStart();
    void onFinish();
}
