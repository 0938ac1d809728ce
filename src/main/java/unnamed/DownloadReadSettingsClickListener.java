/*
 * Handles two reader setting toggles for DownloadComicReadActivityOINWAS20240226. Type 0 flips
 * brightnessMode between 0 and 1, applies the matching brightness to the activity window, saves
 * the new mode to SharedPreferences and calls onBrightnessModeChanged. Type 1 flips the night
 * flag, saves it and calls onNightModeChanged. In both cases the field is changed before it is
 * saved and before the callback, so the stored value and the callback see the new state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renrorel.cartoon.mvvm.view.activity.DownloadComicReadActivityOINWAS20240226;

public final class DownloadReadSettingsClickListener implements View.OnClickListener {

    public final int type;

    public final Object readActivity;

    public DownloadReadSettingsClickListener(int type, Object readActivity) {
        this.type = type;
        this.readActivity = readActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // 在自定义亮度与系统亮度之间切换
                if (((DownloadComicReadActivityOINWAS20240226) this.readActivity).brightnessMode == 0) {
                    ((DownloadComicReadActivityOINWAS20240226) this.readActivity).brightnessMode = 1;
                    // Mode 1 uses the activity's seekBrightness divided by 255 for the window's 0
                    // to 1 range. For example, a seekBrightness of 204 gives 0.8.
                    Activity activity = ((DownloadComicReadActivityOINWAS20240226) this.readActivity).getActivity();
                    int seekBrightness = ((DownloadComicReadActivityOINWAS20240226) this.readActivity).seekBrightness;
                    Window window = activity.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.screenBrightness = ((float) seekBrightness) / 255.0f;
                    window.setAttributes(attributes);
                } else {
                    ((DownloadComicReadActivityOINWAS20240226) this.readActivity).brightnessMode = 0;
                    Activity activity2 = ((DownloadComicReadActivityOINWAS20240226) this.readActivity).getActivity();
                    Context context2 = ((DownloadComicReadActivityOINWAS20240226) this.readActivity).getActivity();
                    // Mode 0 reads the system screen_brightness setting and falls back to 127 when
                    // it is not present, which gives the window 127 / 255, about 0.498.
                    int i = Settings.System.getInt(context2.getContentResolver(), "screen_brightness", 127);
                    Window window2 = activity2.getWindow();
                    WindowManager.LayoutParams attributes2 = window2.getAttributes();
                    attributes2.screenBrightness = ((float) i) / 255.0f;
                    window2.setAttributes(attributes2);
                }
                Context context3 = ((DownloadComicReadActivityOINWAS20240226) this.readActivity).getActivity();
                int i2 = ((DownloadComicReadActivityOINWAS20240226) this.readActivity).brightnessMode;
                // The preferences file and key are both "brightnessMode". apply writes
                // asynchronously, so the value is visible in memory at once but may not yet be on
                // disk.
                SharedPreferences.Editor edit = context3.getSharedPreferences("brightnessMode", Context.MODE_PRIVATE).edit();
                edit.putInt("brightnessMode", i2);
                edit.apply();
                ((DownloadComicReadActivityOINWAS20240226) this.readActivity).onBrightnessModeChanged();
                return;
            case 1:
                ((DownloadComicReadActivityOINWAS20240226) this.readActivity).night = !((DownloadComicReadActivityOINWAS20240226) this.readActivity).night;
                Context context4 = ((DownloadComicReadActivityOINWAS20240226) this.readActivity).getActivity();
                boolean night = ((DownloadComicReadActivityOINWAS20240226) this.readActivity).night;
                // The night flag is kept in its own "night" preferences file under the key
                // "night".
                SharedPreferences.Editor edit2 = context4.getSharedPreferences("night", Context.MODE_PRIVATE).edit();
                edit2.putBoolean("night", night);
                edit2.apply();
                ((DownloadComicReadActivityOINWAS20240226) this.readActivity).onNightModeChanged();
                return;
            default:
                throw null;
        }
    }
}
