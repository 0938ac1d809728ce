package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.Category;
import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

import java.util.List;

/**
 * 页面回调
 * <p>
 * 提供页面数据加载成功、分类数据加载成功和错误处理的回调方法。
 */
public interface PageCallback {

    /**
     * 页面数据加载成功
     * <p>
     * 当页面数据成功获取时调用。
     * </p>
     *
     * @param pageResponse 页面接口响应数据，包含页面数据
     */
    void onPageLoaded(Bean<Page> pageResponse);

    /**
     * 分类数据加载成功
     * <p>
     * 当分类数据成功获取时调用。
     * </p>
     *
     * @param categoryResponse 分类接口响应数据，包含分类数据
     */
    void onCategoriesLoaded(Bean<List<Category>> categoryResponse);

    /**
     * 数据加载失败
     * <p>
     * 当数据加载失败时调用。
     * </p>
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
