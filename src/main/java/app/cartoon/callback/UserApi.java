package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.BindingInfo;
import com.renrorel.cartoon.mvvm.model.bean.SafeInfo;
import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.renrorel.cartoon.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * 用户API接口
 * <p>
 * 用户的登录、注册、信息管理API。
 *
 * @see com.renrorel.cartoon.mvvm.model.bean.UserInfo
 */
public interface UserApi {

    /**
     * 获取当前用户信息
     *
     * @return 用户信息
     */
    Observable<Bean<UserInfo>> fetchCurrentUser();

    /**
     * 用户登录
     * <p>
     * 使用手机号和密码登录。
     *
     * @param phone    手机号
     * @param password 密码
     * @return 用户信息
     */
    Observable<Bean<UserInfo>> login(String phone, String password);

    /**
     * Requests an SMS code for the given phone number.
     */
    Observable<Bean<UserInfo>> sendSmsCode(String phone);
    /**
     * Queries a balance, returned as a single integer.
     */
    Observable<Bean<Integer>> queryBalance(int pageNum, String keyword);
    /**
     * Unbinds the account identified by bankId.
     */
    Observable<Bean<Object>> unbindAccount(String bankId);
    /**
     * Fetches the binding info.
     */
    Observable<Bean<BindingInfo>> fetchBindingInfo();

    /**
     * 用户注册
     * <p>
     * 使用手机号和密码注册新用户。
     *
     * @param phone    手机号
     * @param password 密码
     * @return 注册后的用户信息
     */
    Observable<Bean<UserInfo>> register(String phone, String password);

    /**
     * 验证手机号
     *
     * @param account 手机号
     * @return 操作结果
     */
    Observable<Bean<Object>> verifyPhone(String account);
    /**
     * Binds a phone account; the verification code comes before the account.
     */
    Observable<Bean<Object>> bindPhone(String code, String account);
    /**
     * Requests a password reset for the given email.
     */
    Observable<Bean<Object>> requestPasswordReset(String email);
    /**
     * Changes the password of the user with the given id, passing pwd and repwd.
     */
    Observable<Bean<Object>> changePassword(String pwd, String repwd, String id);

    /**
     * 修改用户信息
     *
     * @param userId 用户ID
     * @param avatar 头像
     * @return 更新后的用户信息
     */
    Observable<Bean<UserInfo>> updateProfile(String userId, String avatar);

    /**
     * 提交反馈
     * <p>
     * 将用户的意见反馈提交到服务器。
     *
     * @param content      反馈内容
     * @param feedbackType 反馈类型
     * @param contact      联系方式
     * @return 提交结果
     */
    Observable<Bean<Object>> submitFeedback(String content, int feedbackType, String contact);
    /**
     * Fetches a token for the given keyword.
     */
    Observable<Bean<String>> fetchToken(String keyword);
    /**
     * Fetches the VIP usage info.
     */
    Observable<Bean<VipUseBean>> fetchVipInfo();
    /**
     * Logs out the user.
     */
    Observable<Bean<Object>> logoutUser();

    /**
     * 上传用户头像
     *
     * @param keyword    关键字
     * @param pageNumber 页码
     * @param name       文件名称
     * @return 上传结果
     */
    Observable<Bean<Object>> uploadAvatar(String keyword, int pageNumber, String name);

    /**
     * 添加第三方账号绑定
     *
     * @param keyword 关键字
     * @param status  状态
     * @return 绑定结果
     */
    Observable<Bean<Object>> bindThirdParty(String keyword, String status);
    /**
     * Counterpart of bindThirdParty, taking the same keyword and status arguments.
     */
    Observable<Bean<Object>> unbindThirdParty(String keyword, String status);
    /**
     * Fetches the account security info.
     */
    Observable<Bean<SafeInfo>> fetchSafeInfo();
    /**
     * Sets the payment password from the given type and text.
     */
    Observable<Bean<Object>> setPaymentPassword(String type, String text);
}
