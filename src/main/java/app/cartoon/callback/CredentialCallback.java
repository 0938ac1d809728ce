/*
 * Single hook that passes a user string and a password string together.
 */
package app.cartoon.callback;

public interface CredentialCallback {
    void onCredentialsSaved(String user,String password);
}
