/*
 * Two hooks, each passing one string; only the method name separates them.
 */
package app.cartoon.callback;

public interface TextCallback {
    void onHint(String newText);
    void onText(String text);
}
