/*
 * Starts the ShanYan login flow for the reading activity when clicked. Right after that call
 * returns, it closes the activity's bottom popup.
 */
package app.comic.ui;

import android.view.View;

import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils;

import app.core.popup.BottomPopupDialog;

/** Opens the ShanYan login and dismisses the bottom popup of the reading screen. */
public final class ComicReadClickListener implements View.OnClickListener {

    public final ComicReadActivityOINWAS20240226 comicReadActivity;

    public ComicReadClickListener(ComicReadActivityOINWAS20240226 comicReadActivity) {
        this.comicReadActivity = comicReadActivity;
    }

    @Override
    public final void onClick(View v) {
        ShanYanUtils.INSTANCE.openLoginAuth(comicReadActivity.getActivity());
        BottomPopupDialog dialog = comicReadActivity.bottomPopupDialog;
        // The popup field may be null, and in that case only the login call runs.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
