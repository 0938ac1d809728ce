package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

import java.util.List;

/**
 * 章节列表回调
 * <p>
 * 提供分页数据、横幅列表加载成功和错误处理的回调方法。
 */
public interface ChapterListCallback {

    /**
     * 分页数据加载成功
     *
     * @param chapterListResponse 分页数据响应
     */
    void onPageLoaded(Bean<Page> chapterListResponse);

    /**
     * 横幅列表加载成功
     *
     * @param bannerResponse 横幅接口响应数据
     */
    void onBannerList(Bean<List<BannerInfo>> bannerResponse);

    /**
     * 加载失败
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
