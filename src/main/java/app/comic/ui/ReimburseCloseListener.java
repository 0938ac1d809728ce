/*
 * Click handler that finishes the refund activity it was created with, closing that screen.
 */
package app.comic.ui;

import android.view.View;

import com.renrorel.cartoon.mvvm.view.activity.ReimburseActivityOINWAS20240226;

/**
 * ReimburseActivity的点击监听器
 * 作用：关闭当前活动
 */
public final class ReimburseCloseListener implements View.OnClickListener {
    public final ReimburseActivityOINWAS20240226 activity;

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

    public ReimburseCloseListener(ReimburseActivityOINWAS20240226 activity) {
        this.activity = activity;
    }
}
