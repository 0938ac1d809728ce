/*
 * Two hooks: one passes a tag string, the other a name, a comic id and an int.
 */
package app.cartoon.callback;

public interface SelectionCallback2 {
    void onTagSelected(String it);

    void onPageSelected(String name,int comicId,int i);
}
