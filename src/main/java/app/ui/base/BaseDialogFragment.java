/*
 * A base dialog fragment whose view comes from the bindingInflater function; onBinding is then
 * given the fresh binding. After that, initView and initData run, and the public config fields are
 * applied to a BaseDialog window. The config fields must be set before the view is created,
 * because they are read once in onCreateDialog and onViewCreated. Every show path writes
 * DialogFragment's private flags by reflection and commits allowing state loss, and dismiss also
 * allows state loss. The instance stays subscribed to EventBus from view creation until onDestroy.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.event.ErrorEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseDialogFragment< B extends ViewBinding> extends DialogFragment implements View.OnClickListener {

    /**
     * The theme given to the BaseDialog built in onCreateDialog.
     */
    public int themeResId = R.style.BaseDialogStyle;
    public int gravity = Gravity.CENTER;
    public float dimAmount = 0.5f;
    public int windowAnimations = R.style.dialog_anim_center_scale;
    /**
     * The default size is full width with wrap-content height, copied into the window attributes
     * in onViewCreated.
     */
    public int width = WindowManager.LayoutParams.MATCH_PARENT;
    public int height = WindowManager.LayoutParams.WRAP_CONTENT;
    public boolean cancelOutside = true;
    public boolean cancelable = true;
    public Function1<? super B, Unit> onBinding;
    /**
     * Required: onCreateView calls it without a null check.
     */
    public Function1<? super LayoutInflater, ? extends B> bindingInflater;
    public B binding;

    // Sets DialogFragment's private state directly so the dialog can be committed allowing state loss.
    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        try {
            int backStackId = 0;
            // If the fragment is already added, nothing is committed and 0 is returned.
            if (!isAdded()) {
                Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
                mDismissedField.setAccessible(true);
                mDismissedField.set(this, false);

                Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
                mShownByMe.setAccessible(true);
                mShownByMe.set(this, true);

                Field mViewDestroyed = DialogFragment.class.getDeclaredField("mViewDestroyed");
                mViewDestroyed.setAccessible(true);
                mViewDestroyed.set(this, false);

                transaction.add(this, tag);
                // The id returned by the commit is written back into the private mBackStackId, so
                // later dismissal can refer to this transaction.
                backStackId = transaction.commitAllowingStateLoss();

                Field mBackStackIdField = DialogFragment.class.getDeclaredField("mBackStackId");
                mBackStackIdField.setAccessible(true);
                mBackStackIdField.set(this, backStackId);
            }
            return backStackId;
        } catch (Throwable e) {
            // Reflection failures such as a missing field are rethrown as-is; the throw keyword
            // only tells the compiler that the method ends here.
            throw sneakyThrow(e);
        }
    }

    @NonNull
    public final FragmentActivity getHostActivity() {
        return requireActivity();
    }

    @CallSuper
    @Override
    public void dismiss() {
        // Dismissal never throws when the host state is already saved, because it always goes
        // through dismissAllowingStateLoss.
        super.dismissAllowingStateLoss();
    }

    public final B getBinding() {
        return binding;
    }

    public abstract void initView(); // init views

    public abstract void initData(); // init data
    
    public final BaseDialogFragment<B> setOnBinding(@NonNull Function1<? super B, Unit> l) {
        onBinding = l;
        return this;
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check keeps registration single if the view is recreated while the fragment instance
        // survives.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // initView runs before initData, and both run after onCreateView has set binding, so they
        // can use getBinding.
        initView();
        initData();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelOutside);
            if (dialog instanceof BaseDialog) {
                ((BaseDialog) dialog).cancelCallback = () -> Unit.INSTANCE;
            }
            dialog.setCancelable(cancelable);
            // Returning false leaves every key event, including back, to the dialog's default
            // handling.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> false);
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // These flags, together with the transparent status bar below, let the dialog's
                // content draw behind the status bar.
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.gravity = gravity;
                    attributes.windowAnimations = windowAnimations;
                    attributes.width = width;
                    attributes.height = height;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    attributes.dimAmount = dimAmount;
                }
                window.setAttributes(attributes);
            }
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @CallSuper
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @CallSuper
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @CallSuper
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BaseDialog(requireContext(), themeResId);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is replaced on each view creation, and onBinding runs on it before
        // onViewCreated calls initView.
        binding = bindingInflater.invoke(inflater);
        if (onBinding != null) {
            onBinding.invoke(binding);
        }
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        // Commits synchronously, so the fragment is added when this returns.
        showInternal(manager, tag, true);
    }

    /**
     * Shows the dialog with no tag, so it cannot be found later by tag.
     */
    public void showAllowingStateLoss(@NonNull FragmentManager manager) {
        showInternal(manager, null, false);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        showInternal(manager, tag, false);
    }

    /**
     * Does the same as the transaction overload of show, but opens its own transaction, and
     * commitNow chooses between a synchronous and a queued commit. Calls made while the fragment
     * is already added do nothing.
     */
    public void showInternal(@NonNull FragmentManager manager, @Nullable String tag, boolean commitNow) {
        try {
            if (!isAdded()) {
                Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
                mDismissedField.setAccessible(true);
                mDismissedField.set(this, false);

                Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
                mShownByMe.setAccessible(true);
                mShownByMe.set(this, true);
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                if (commitNow) {
                    transaction.commitNowAllowingStateLoss();
                } else {
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEvent(@NonNull ErrorEvent<Object> event){
    }

    // Rethrows the given throwable unchanged, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable escapes unchanged even when it
        // is a checked exception.
        throw (T) thrown;
    }
}
