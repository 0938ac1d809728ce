package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

/**
 * Receives the answer to switching automatic chapter purchase on or off (my/auto_buy).
 */
public interface AutoBuyCallback {
    void onAutoBuy(Bean<Object> bean);

    void onError(Throwable e);
}
