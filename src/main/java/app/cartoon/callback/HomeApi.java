package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.Category;
import com.renrorel.cartoon.mvvm.model.bean.LeaderboardBean;
import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.renrorel.cartoon.mvvm.model.bean.Recommend;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 首页API接口
 * <p>
 * 首页横幅、分类、推荐、排行榜和漫画列表API。
 *
 * @see BannerInfo
 * @see Category
 * @see LeaderboardBean
 */
public interface HomeApi {

    /**
     * 获取排行榜
     *
     * @return 排行榜列表
     */
    Observable<Bean<List<LeaderboardBean>>> fetchLeaderboard();

    /**
     * 获取推荐内容
     *
     * @param type 类型
     * @return 推荐内容列表
     */
    Observable<Bean<List<Recommend>>> fetchRecommends(int type);
    /**
     * Fetches the category list; unlike the other fetch methods here it takes no arguments.
     */
    Observable<Bean<List<Category>>> fetchCategories();

    /**
     * 获取横幅
     *
     * @param position 位置
     * @return 横幅列表
     */
    Observable<Bean<List<BannerInfo>>> fetchBanners(String position);

    /**
     * 获取置顶横幅列表
     *
     * @param pageSize 数量
     * @return 横幅列表
     */
    Observable<Bean<List<BannerInfo>>> fetchTopBanners(int pageSize);

    /**
     * 按类型获取横幅列表
     *
     * @param position 位置
     * @param type     类型
     * @param pageSize 数量
     * @return 横幅列表
     */
    Observable<Bean<List<BannerInfo>>> fetchBannersByType(String position, int type, int pageSize);

    /**
     * 获取分页列表
     *
     * @param position 位置
     * @param keyword  关键字
     * @return 分页数据
     */
    Observable<Bean<Page>> fetchPageList(int position, int keyword);

    /**
     * 获取分页漫画列表
     *
     * @param sort     分类标识
     * @param pageNum  页码
     * @param pageSize 每页数量
     * @param data     排序方式
     * @param isfree   是否免费
     * @param status   状态
     * @return 分页漫画列表
     */
    Observable<Bean<Page>> fetchComicPage(int sort, int pageNum, int pageSize, int data, int isfree, int status);
}
