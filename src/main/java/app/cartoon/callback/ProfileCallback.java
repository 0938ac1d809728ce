package app.cartoon.callback;

/**
 * 个人资料回调
 * <p>
 * 用于处理用户在个人资料页面更改昵称和头像后的回调。
 */
public interface ProfileCallback {

    /**
     * 头像变更回调
     * <p>
     * 当用户的头像更改时调用。
     * </p>
     *
     * @param type    头像类型
     * @param content 头像内容
     */
    void onAvatarChanged(String type, String content);

    /**
     * 昵称变更回调
     * <p>
     * 当用户的昵称更改时调用。
     * </p>
     *
     * @param type    昵称类型
     * @param content 昵称内容
     */
    void onNicknameChanged(String type, String content);
}
