package app.cartoon.callback;

/**
 * These methods return void, unlike the other Api interfaces, so callers get no result back.
 */
public interface AccountActionApi {
    void changePassword(String userId,String newPassword);
    void bindAccount(String account, String confirmPassword);
    void updateCount(String userId,int count);
    void verifyCode(String phone,String code);
}
