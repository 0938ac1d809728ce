package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * 链接API接口
 * <p>
 * 分享链接、邀请码、页面和协议内容查询API。
 *
 * @see Page
 */
public interface LinkApi {

    /**
     * 获取分享链接
     *
     * @param id 漫画ID
     * @return 分享链接内容
     */
    Observable<Bean<String>> fetchShareLink(String id);

    /**
     * 获取邀请码
     *
     * @param id ID
     * @return 邀请码信息
     */
    Observable<Bean<String>> fetchInviteCode(String id);

    /**
     * 获取分页数据
     *
     * @param keyword 页面关键字
     * @param pageNum 页码
     * @return 分页数据
     */
    Observable<Bean<Page>> fetchPage(int keyword, int pageNum);

    /**
     * 获取协议内容
     *
     * @param keyword 协议关键字
     * @return 协议内容信息
     */
    Observable<Bean<String>> fetchAgreement(String keyword);
}
