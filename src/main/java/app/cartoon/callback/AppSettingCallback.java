package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.AppSetting;
import com.shulin.tools.bean.Bean;

/**
 * 应用设置回调
 * <p>
 * 提供应用设置加载成功的回调方法。
 */
public interface AppSettingCallback {

    /**
     * 应用设置加载成功
     * <p>
     * 当应用设置数据成功获取时调用。
     * </p>
     *
     * @param settingResponse 应用设置响应数据，包含应用配置信息
     */
    void onSettingLoaded(Bean<AppSetting> settingResponse);
}
