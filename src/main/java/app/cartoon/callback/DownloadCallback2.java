/*
 * Single hook reporting a comic id, an int state and an event-type string.
 */
package app.cartoon.callback;

public interface DownloadCallback2 {
    void onTaskStateChanged(String comicId,int downloadState,String eventType);
}
