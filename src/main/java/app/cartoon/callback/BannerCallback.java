package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.LeaderboardBean;
import com.shulin.tools.bean.Bean;

import java.util.List;

/**
 * 横幅列表回调
 * <p>
 * 提供横幅列表、排行列表加载成功和失败的回调方法。
 */
public interface BannerCallback {
    /**
     * 排行列表加载成功
     * <p>
     * 当排行列表数据成功获取时调用。
     * </p>
     *
     * @param LeaderboardResponse 排行列表接口响应数据，包含排行列表数据
     */
    void onLeaderboardLoaded(Bean<List<LeaderboardBean>> LeaderboardResponse);

    /**
     * 横幅列表加载成功
     * <p>
     * 当横幅列表数据成功获取时调用。
     * </p>
     *
     * @param bannerResponse 横幅接口响应数据，包含横幅列表数据
     */
    void onBannersLoaded(Bean<List<BannerInfo>> bannerResponse);

    /**
     * 加载失败
     * <p>
     * 当数据加载失败时调用。
     * </p>
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
