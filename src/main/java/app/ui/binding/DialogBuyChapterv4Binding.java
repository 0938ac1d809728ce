/*
 * Keeps the root and fifteen views of dialog_buy_chapterv4, each found once by id, and can inflate
 * that layout itself; every field is final and filled only through bind.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.shulin.tools.widget.banner.IndicatorView;

import com.renrorel.cartoon.R;

/** View binding of layout/dialog_buy_chapterv4.xml, written as the binding generator would write it. */
public final class DialogBuyChapterv4Binding implements ViewBinding {
    /**
     * Also the value of getRoot; bind casts the view it gets to LinearLayout, so the layout's top
     * element must be one.
     */
    public final LinearLayout rootView;
    /**
     * Typed as plain View, so this id may sit on a view of any kind.
     */
    public final View dismissView;
    public final TextView subtitleText;
    public final TextView tvPrice;
    public final TextView tvBalance;
    public final TextView countText;
    public final ImageView coverImage;
    public final TextView timeText;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView footerText;
    public final ImageView bgTitle;
    public final RecyclerView rv;
    public final RecyclerView otherRv;
    /**
     * A ViewPager2, unlike rv and otherRv, which are RecyclerViews.
     */
    public final ViewPager2 rcVipPrivilege;
    public final IndicatorView indicator;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private DialogBuyChapterv4Binding(LinearLayout rootView, View dismissView, TextView subtitleText, TextView tvPrice, TextView tvBalance, TextView countText, ImageView coverImage, TextView timeText, ImageView logoImage, TextView titleText, TextView footerText, ImageView bgTitle, RecyclerView rv, RecyclerView otherRv, ViewPager2 rcVipPrivilege, IndicatorView indicator) {
        this.rootView = rootView;
        this.dismissView = dismissView;
        this.subtitleText = subtitleText;
        this.tvPrice = tvPrice;
        this.tvBalance = tvBalance;
        this.countText = countText;
        this.coverImage = coverImage;
        this.timeText = timeText;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.footerText = footerText;
        this.bgTitle = bgTitle;
        this.rv = rv;
        this.otherRv = otherRv;
        this.rcVipPrivilege = rcVipPrivilege;
        this.indicator = indicator;
    }

    /**
     * Returns LinearLayout, narrower than the interface's View, so callers get the concrete root
     * without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root gets no layout params from its
     * XML and the caller decides where the view goes.
     */
    public static DialogBuyChapterv4Binding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_buy_chapterv4, null, false));
    }

    /**
     * Passes each findViewById result straight through, so an absent id leaves that field null;
     * the explicit type arguments only fix each call's generic return type.
     */
    public static DialogBuyChapterv4Binding bind(View view) {
        return new DialogBuyChapterv4Binding((LinearLayout) view, view.<View>findViewById(R.id.dismiss_view), view.<TextView>findViewById(R.id.subtitle_text), view.<TextView>findViewById(R.id.tv_price), view.<TextView>findViewById(R.id.tv_balance), view.<TextView>findViewById(R.id.count_text), view.<ImageView>findViewById(R.id.cover_image), view.<TextView>findViewById(R.id.time_text), view.<ImageView>findViewById(R.id.logo_image), view.<TextView>findViewById(R.id.title_text), view.<TextView>findViewById(R.id.footer_text), view.<ImageView>findViewById(R.id.bg_title), view.<RecyclerView>findViewById(R.id.rv), view.<RecyclerView>findViewById(R.id.other_rv), view.<ViewPager2>findViewById(R.id.rc_vip_privilege), view.<IndicatorView>findViewById(R.id.indicator));
    }
}
