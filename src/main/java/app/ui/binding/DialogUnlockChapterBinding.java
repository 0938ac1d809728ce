/*
 * Keeps the root and seven views of dialog_unlock_chapter, looked up once by id, with a static
 * inflate that builds the whole layout without a parent.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/** View binding of layout/dialog_unlock_chapter.xml, written as the binding generator would write it. */
public final class DialogUnlockChapterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView openVipButton;
    public final ImageView close;
    public final ImageView giftTip;
    public final TextView numberOfTimes;
    public final TextView tvContent;
    public final TextView tvTitleTip;
    public final TextView watchAd;

    /**
     * Several parameters share a type, so only bind's argument order ties each id to its field;
     * swapping two TextViews there would still compile.
     */
    private DialogUnlockChapterBinding(LinearLayout rootView, TextView openVipButton, ImageView close, ImageView giftTip, TextView numberOfTimes, TextView tvContent, TextView tvTitleTip, TextView watchAd) {
        this.rootView = rootView;
        this.openVipButton = openVipButton;
        this.close = close;
        this.giftTip = giftTip;
        this.numberOfTimes = numberOfTimes;
        this.tvContent = tvContent;
        this.tvTitleTip = tvTitleTip;
        this.watchAd = watchAd;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes null as parent with attachToRoot false, so the root loses its XML layout params and
     * the caller decides where it goes.
     */
    public static DialogUnlockChapterBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_unlock_chapter, null, false));
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException; a missing child id leaves its
     * field null.
     */
    public static DialogUnlockChapterBinding bind(View view) {
        return new DialogUnlockChapterBinding((LinearLayout) view, view.<TextView>findViewById(R.id.open_vip_button), view.<ImageView>findViewById(R.id.close), view.<ImageView>findViewById(R.id.gift_tip), view.<TextView>findViewById(R.id.number_of_times), view.<TextView>findViewById(R.id.tv_content), view.<TextView>findViewById(R.id.tv_title_tip), view.<TextView>findViewById(R.id.watch_ad));
    }
}
