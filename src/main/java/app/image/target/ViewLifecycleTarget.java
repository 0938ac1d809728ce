package app.image.target;

import android.view.View;

import androidx.annotation.MainThread;

/**
 * 视图生命周期目标接口。
 * <p>
 * 扩展 ViewTarget，添加清理方法。
 *
 * @param <T> 视图类型
 */
public interface ViewLifecycleTarget<T extends View> extends ViewTarget<T> {

    /**
     * 清理目标。
     */
    @MainThread
    void clear();

}
