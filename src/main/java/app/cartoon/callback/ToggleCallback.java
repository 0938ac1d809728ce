/*
 * Two argument-free hooks, onShow and onHide, carrying no data or error.
 */
package app.cartoon.callback;

public interface ToggleCallback {
    void onShow();
    void onHide();
}
