/*
 * Implements each of the five login callbacks as an empty body, so passing this object where a
 * LoginListener is required makes errors, failures, results and completions have no effect.
 */
package app.ads.ui;

import org.json.JSONObject;

import app.login.LoginListener;

public final class NoOpLoginListener implements LoginListener {
    @Override
    public void onError(String code, String message) {
    }

    /**
     * The six string parameters are ignored like everything else; no value is stored or forwarded.
     */
    @Override
    public void onComplete(boolean success,
                           String param1,
                           String param2,
                           String param3,
                           String param4,
                           String param5,
                           String param6) {
    }

    @Override
    public void onResult(boolean success, JSONObject jsonObject) {
    }

    @Override
    public void onSuccess(boolean success, JSONObject jsonObject) {
    }

    @Override
    public void onFailure(String code, String param1, String param2) {
    }
}
