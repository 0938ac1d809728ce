/*
 * Two hooks: an argument-free start signal and one that passes a string.
 */
package app.cartoon.callback;

public interface StatusCallback {
    void onStart();
    void onMessage(String pathUrl);
}
