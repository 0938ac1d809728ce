/*
 * Handles taps on wallet payment options. The tapped PayItem is always saved on the activity
 * first. A user who is not logged in is then sent to login auth, while a logged-in user triggers
 * the view model's onFileReady with the current time.
 */
package app.comic.ui;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.PayItem;
import com.renrorel.cartoon.mvvm.view.activity.WalletActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils;

import app.ui.base.BaseRecyclerAdapter;

/**
 WalletActivity的支付选项点击事件
 作用：
 记录点击的支付项，未登录时打开登录认证，否则发起支付请求
 * */
public final class WalletPayItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final WalletActivityOINWAS20240226 activity;

    public WalletPayItemClickListener(WalletActivityOINWAS20240226 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, Object viewBinding, Object data, int position) {
        PayItem item = (PayItem) data;
        this.activity.payItem = item;
        if (this.activity.user == null) {
            ShanYanUtils.INSTANCE.openLoginAuth(this.activity.getActivity());
        } else {
            // The current time in milliseconds is passed as a decimal string.
            WalletActivityOINWAS20240226.viewModelOf(this.activity).onFileReady(String.valueOf(System.currentTimeMillis()));
        }
    }
}
