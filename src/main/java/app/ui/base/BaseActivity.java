/*
 * A base activity that keeps each live instance in ActivityHolder.activities and subscribed to the
 * default EventBus, from onCreate until onDestroy. During onCreate it asks the subclass to build
 * its layout through initLayout. On API 28 and later it lets the window extend into a display
 * cutout. It turns the permission results for one request code into either an onPermissionsGranted
 * or an onPermissionsDenied callback.
 */
package app.ui.base;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.tools.core.util.ActivityHolder;

public abstract class BaseActivity extends FragmentActivity {
    public BaseActivity() {
    }

    public final BaseActivity getActivity() {
        return this;
    }

    public abstract void initLayout();

    public void onPermissionsDenied() {
    }

    public void onPermissionsGranted() {
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check makes a repeated onCreate on the same instance safe, because
        // EventBus throws if an object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        ActivityHolder.activities.add(this);
        // Runs after super.onCreate and after registration, so the subclass can set its content
        // view and may already receive bus events.
        this.initLayout();
        if (Build.VERSION.SDK_INT >= 28) {
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The value 1 is the platform's short-edges cutout mode, the same constant that
            // BaseDialogFragment names explicitly.
            lp.layoutInDisplayCutoutMode = 1;
            window = this.getWindow();
            window.setAttributes(lp);
        }
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEvent(@NonNull String action){
    }

    @Override
    public void onDestroy() {
        // The activity leaves the bus and the holder list before platform teardown, so it is no
        // longer reachable through either once destroyed.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        ActivityHolder.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored. Any single non-granted entry triggers only
        // onPermissionsDenied, so [GRANTED, DENIED] reports denied. An empty result array skips
        // the loop and reports granted.
        if (requestCode == 43096) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    this.onPermissionsDenied();
                    return;
                }
            }
            this.onPermissionsGranted();
        }
    }
}
