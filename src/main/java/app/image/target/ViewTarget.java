package app.image.target;

import android.view.View;

/**
 * 视图目标接口。
 * <p>
 * 扩展 DrawableTarget，提供获取关联视图的方法。
 *
 * @param <T> 视图类型
 */
public interface ViewTarget<T extends View> extends DrawableTarget {

    /**
     * 获取目标视图。
     *
     * @return 目标视图
     */
    T getView();

}
