/*
 * Single hook that passes a start and end int pair.
 */
package app.cartoon.callback;

public interface RangeCallback {
    void onRangeChanged(int start,int end);
}
