/*
 * Reacts to a tap on a chapter row in the comic details list. A chapter with status 1 depends on
 * the activity's userInfo: if there is no user, the login popup opens and nothing else happens.
 * Otherwise the activity starts reading at the tapped position. Then, if a read controller exists,
 * its bottom popup is dismissed when it is showing.
 */
package app.comic.ui;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.ChapterList;
import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;

import app.dialog.ReadControllerHolder;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.CardConstraintBinding;
import app.core.popup.BottomPopupDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Item-click handler for a chapter row. A chapter with status 1 asks for login when no login state
 * is present; otherwise the chapter is selected and an open bottom popup is dismissed.
 */
public final class ComicDetailsItemBinder implements BaseRecyclerAdapter.OnItemClickListener<CardConstraintBinding, ChapterList> {

    public final ComicDetailsActivityOINWAS20240226 comicDetailsActivity;

    public ComicDetailsItemBinder(ComicDetailsActivityOINWAS20240226 comicDetailsActivity) {
        this.comicDetailsActivity = comicDetailsActivity;
    }

    @Override
    public void onItemClick(View view, CardConstraintBinding itemBinding, ChapterList data, int position) {
        Intrinsics.checkNotNullParameter(itemBinding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        // Chapters with any other status skip this check, so they open even when no user is set.
        if (data.getStatus() == 1 && comicDetailsActivity.userInfo == null) {
            comicDetailsActivity.showLoginPopup();
            return;
        }
        ComicDetailsActivityOINWAS20240226 activity = comicDetailsActivity;
        // position is the adapter index of the tapped row, and it is passed unchanged to
        // startRead.
        activity.startRead(position);
        ReadControllerHolder controller = comicDetailsActivity.readController;
        if (controller != null) {
            BottomPopupDialog dialog = controller.bottomPopup;
            // The controller's popup must be non-null here, or checkNotNull throws, after reading
            // has already started.
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                controller.bottomPopup.dismiss();
            }
        }
    }
}
