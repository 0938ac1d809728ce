/*
 * A concrete dialog fragment with empty hooks, so a dialog can be built only from bindingInflater,
 * onBinding and the config fields.
 */
package app.ui.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class EmptyDialogFragment<B extends ViewBinding> extends BaseDialogFragment<B> {
    @Override
    public void initView() {
    }
    @Override
    public void initData() {
    }
    @Override
    public void onClick(View v) {
    }
}
