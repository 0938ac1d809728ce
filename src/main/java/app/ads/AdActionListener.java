/*
 * Declares a listener with one callback for the start of a show and one for its end.
 */
package app.ads;

public interface AdActionListener {
    public void onShowEnd();
    public void onShowStart();
}
