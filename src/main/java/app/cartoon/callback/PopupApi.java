package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.AD;
import com.renrorel.cartoon.mvvm.model.bean.PopContentBean;
import com.renrorel.cartoon.mvvm.model.bean.PopSwitchBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 弹窗广告API接口
 * <p>
 * 弹窗开关、广告列表和弹窗内容查询API。
 *
 * @see PopSwitchBean
 * @see PopContentBean
 * @see AD
 */
public interface PopupApi {

    /**
     * 获取弹窗开关配置
     *
     * @return 弹窗开关配置
     */
    Observable<Bean<PopSwitchBean>> fetchPopSwitch();

    /**
     * 获取广告列表
     *
     * @param keyword 关键字
     * @return 广告列表
     */
    Observable<Bean<List<AD>>> fetchAds(String keyword);

    /**
     * 获取弹窗内容
     *
     * @return 弹窗内容
     */
    Observable<Bean<PopContentBean>> fetchPopContent();
}
