package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.message.InteractMessage;
import com.renrorel.cartoon.mvvm.model.bean.message.MessageList;
import com.renrorel.cartoon.mvvm.model.bean.message.SystemMessage;
import com.shulin.tools.bean.Bean;

/**
 * 消息列表回调
 * <p>
 * 提供消息列表加载成功、阅读成功和失败的回调方法。
 * 用于异步加载消息数据并处理操作结果。
 */
public interface MessageListCallback {

    /**
     * 系统消息列表加载成功
     * <p>
     * 当系统消息数据成功从服务器获取时调用。
     * </p>
     *
     * @param infoListResponse 系统消息列表响应数据
     */
    void onSystemMessages(Bean<MessageList<SystemMessage>> infoListResponse);

    /**
     * 消息阅读成功
     * <p>
     * 当消息成功标记为已读时调用。
     * </p>
     *
     * @param infoListResponse 响应数据
     */
    void onMessageRead(Bean<Object> infoListResponse);

    /**
     * 互动消息列表加载成功
     * <p>
     * 当互动消息数据成功从服务器获取时调用。
     * </p>
     *
     * @param infoListResponse 互动消息列表响应数据
     */
    void onInteractMessages(Bean<MessageList<InteractMessage>> infoListResponse);

    /**
     * 消息操作失败
     * <p>
     * 当消息列表加载或阅读操作失败时调用。
     * </p>
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
