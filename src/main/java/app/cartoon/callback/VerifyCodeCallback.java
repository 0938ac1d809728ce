package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

/**
 * The answer to a verify-code (SMS) request, or the error instead.
 */
public interface VerifyCodeCallback {
    void onSendCodeResult(Bean<Object> it);

    void onError(Throwable throwable);
}
