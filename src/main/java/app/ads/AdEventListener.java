/*
 * Declares a listener told when an action starts and when it ends.
 */
package app.ads;

public interface AdEventListener {
    public void onActionEnd();
    public void onActionStart();
}
