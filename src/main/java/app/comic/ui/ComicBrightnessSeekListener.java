/*
 * Lets the reader's brightness SeekBar drive the window brightness. While dragging, only the
 * activity's seekBrightness is updated. On release the value is applied to the window, saved under
 * the "brightness" preference, and onBrightnessChanged is called. The first release also switches
 * brightnessMode from 0 to 1 and persists it.
 */
package app.comic.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;

/**
 * 漫画亮度调节的SeekBar拖动监听器
 * 作用：处理漫画亮度调节的SeekBar拖动事件
 */
public final class ComicBrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ComicReadActivityOINWAS20240226 activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the field changes during a drag; the window is not touched until
        // onStopTrackingTouch.
        this.activity.seekBrightness = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The mode is persisted only on the 0-to-1 transition; any other mode is left as it is.
        if (this.activity.brightnessMode == 0) {
            this.activity.brightnessMode = 1;
            Context activity = this.activity.getActivity();
            int i = this.activity.brightnessMode;
            SharedPreferences.Editor edit = activity.getSharedPreferences("brightnessMode", Context.MODE_PRIVATE).edit();
            edit.putInt("brightnessMode", i);
            edit.apply();
        }
        Activity activity2 = this.activity.getActivity();
        int i2 = this.activity.seekBrightness;
        Window window = activity2.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Progress is scaled over 255, so 128 gives about 0.502 and 255 gives 1.0.
        attributes.screenBrightness = ((float) i2) / ((float) 255);
        window.setAttributes(attributes);
        Context activity3 = this.activity.getActivity();
        int i3 = this.activity.seekBrightness;
        SharedPreferences.Editor edit2 = activity3.getSharedPreferences("brightness", Context.MODE_PRIVATE).edit();
        edit2.putInt("brightness", i3);
        edit2.apply();
        this.activity.onBrightnessChanged();
    }

    public ComicBrightnessSeekListener(ComicReadActivityOINWAS20240226 activity) {
        this.activity = activity;
    }
}
