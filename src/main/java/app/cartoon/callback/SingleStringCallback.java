/*
 * Single hook delivering one String value, with no separate error path.
 */
package app.cartoon.callback;

public interface SingleStringCallback {
    void onValue(String s);
}
