package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * 用户资料API接口
 * <p>
 * 用户资料查询API。
 *
 * @see UserInfo
 */
public interface ProfileApi {

    /**
     * 获取用户资料
     *
     * @param userId 目标用户ID
     * @return 用户信息
     */
    Observable<Bean<UserInfo>> fetchProfile(String userId);
}
