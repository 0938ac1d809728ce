package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.message.MyInfo;
import com.shulin.tools.bean.Bean;

/**
 * 我的信息回调
 * <p>
 * 提供获取我的信息的回调方法。
 */
public interface MyInfoCallback {

    /**
     * 我的信息获取成功
     *
     * @param infoListResponse 我的信息响应数据
     */
    void onMyInfo(Bean<MyInfo> infoListResponse);
}
