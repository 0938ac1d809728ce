package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.AD;
import com.shulin.tools.bean.Bean;

import java.util.List;

/**
 * 广告列表回调
 * <p>
 * 提供广告列表加载成功和失败的回调方法。
 * 用于异步加载广告数据并处理加载结果。
 */
public interface AdListCallback {

    /**
     * 广告列表加载成功
     * <p>
     * 当广告数据成功从服务器获取时调用。
     * 可以在此回调中处理获取到的广告列表。
     * </p>
     *
     * @param adListResponse 广告列表响应数据
     */
    void onAdLoaded(Bean<List<AD>> adListResponse);

    /**
     * 广告列表加载失败
     * <p>
     * 当广告数据获取失败时调用。
     * 可以处理网络错误、服务器错误等异常情况。
     * </p>
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
