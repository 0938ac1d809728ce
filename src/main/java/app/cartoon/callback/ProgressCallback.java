/*
 * Single hook reporting the current page alongside the maximum, both as ints.
 */
package app.cartoon.callback;

public interface ProgressCallback {
    void onProgress(int curPage,int max);
}
