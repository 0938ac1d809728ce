package app.image.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;

/**
 * 绘制目标接口。
 * <p>
 * 提供加载过程中的回调（开始、失败、成功）。
 */
public interface DrawableTarget {

    /**
     * 加载开始。
     *
     * @param placeholder 占位图
     */
    @MainThread
    void onLoadStarted(Drawable placeholder);

    /**
     * 加载失败。
     *
     * @param errorDrawable 错误图
     */
    @MainThread
    void onLoadFailed(Drawable errorDrawable);

    /**
     * 加载成功。
     *
     * @param resource 图片
     */
    @MainThread
    void onResourceReady(Drawable resource);

}
