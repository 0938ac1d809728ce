/*
 * Toggles reader settings on ComicReadActivityOINWAS20240226 with the same logic as
 * DownloadReadSettingsClickListener. Type 0 switches brightnessMode between 0 and 1, sets the
 * window's screenBrightness for the new mode, stores the mode and notifies
 * onBrightnessModeChanged. Type 1 inverts night, stores it and notifies onNightModeChanged. Each
 * field is updated before it is stored and before the notification, so both see the new value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;

public final class ReadSettingsClickListener implements View.OnClickListener {

    public final int type;

    public final Object readActivity;

    public ReadSettingsClickListener(int type, Object readActivity) {
        this.type = type;
        this.readActivity = readActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // 在自定义亮度与系统亮度之间切换
                if (((ComicReadActivityOINWAS20240226) this.readActivity).brightnessMode == 0) {
                    ((ComicReadActivityOINWAS20240226) this.readActivity).brightnessMode = 1;
                    // Entering mode 1 applies seekBrightness divided by 255, the window's 0 to 1
                    // scale. For example, 51 becomes 0.2.
                    Activity activity = ((ComicReadActivityOINWAS20240226) this.readActivity).getActivity();
                    int seekBrightness = ((ComicReadActivityOINWAS20240226) this.readActivity).seekBrightness;
                    Window window = activity.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.screenBrightness = ((float) seekBrightness) / 255.0f;
                    window.setAttributes(attributes);
                } else {
                    ((ComicReadActivityOINWAS20240226) this.readActivity).brightnessMode = 0;
                    Activity activity2 = ((ComicReadActivityOINWAS20240226) this.readActivity).getActivity();
                    Context context2 = ((ComicReadActivityOINWAS20240226) this.readActivity).getActivity();
                    // Entering mode 0 takes the system screen_brightness value, or 127 if that
                    // setting is not present. For example, a system value of 255 gives full
                    // brightness, 1.0.
                    int i = Settings.System.getInt(context2.getContentResolver(), "screen_brightness", 127);
                    Window window2 = activity2.getWindow();
                    WindowManager.LayoutParams attributes2 = window2.getAttributes();
                    attributes2.screenBrightness = ((float) i) / 255.0f;
                    window2.setAttributes(attributes2);
                }
                Context context3 = ((ComicReadActivityOINWAS20240226) this.readActivity).getActivity();
                int i2 = ((ComicReadActivityOINWAS20240226) this.readActivity).brightnessMode;
                // The mode goes to a preferences file named "brightnessMode" under the same key.
                // apply commits in the background, so the write is not awaited.
                SharedPreferences.Editor edit = context3.getSharedPreferences("brightnessMode", Context.MODE_PRIVATE).edit();
                edit.putInt("brightnessMode", i2);
                edit.apply();
                ((ComicReadActivityOINWAS20240226) this.readActivity).onBrightnessModeChanged();
                return;
            case 1:
                ((ComicReadActivityOINWAS20240226) this.readActivity).night = !((ComicReadActivityOINWAS20240226) this.readActivity).night;
                Context context4 = ((ComicReadActivityOINWAS20240226) this.readActivity).getActivity();
                boolean night = ((ComicReadActivityOINWAS20240226) this.readActivity).night;
                // Stored under "night" in a preferences file also named "night".
                SharedPreferences.Editor edit2 = context4.getSharedPreferences("night", Context.MODE_PRIVATE).edit();
                edit2.putBoolean("night", night);
                edit2.apply();
                ((ComicReadActivityOINWAS20240226) this.readActivity).onNightModeChanged();
                return;
            default:
                // Types other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}
