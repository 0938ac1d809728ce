/*
 * Two hooks, each passing one int index; implementations tell them apart only by method.
 */
package app.cartoon.callback;

public interface IndexCallback2 {
    void onPageChanged(int newIndex);
    void onIndexChanged(int newIndex);
}
