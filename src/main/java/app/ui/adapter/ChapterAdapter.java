/*
 * Fills chapter catalog rows: each row gets a cover thumbnail loaded through Coil, a new badge, a
 * lock icon and an ad tip chosen from the chapter's flags and the global user info, and a title
 * colour. readFlags holds one Boolean per item at the same index as the item list. setItems
 * rebuilds it all false, onBindItem reads it by position, and selectChapter moves the single true
 * flag and refreshes the old and new rows. setItems has to run before any row binds, because
 * onBindItem calls readFlags.get(i), which throws if the list is shorter than the items.
 */
package app.ui.adapter;

import com.renrorel.cartoon.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.model.bean.ChapterList;
import com.renrorel.cartoon.mvvm.model.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.CardConstraintBinding;
import coil.Coil;
import coil.request.ImageRequest;
import app.state.AppGlobals;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterAdapter extends BaseRecyclerAdapter {

    /**
     * Index-aligned with the adapter's items; a true entry marks the row picked by selectChapter,
     * and that row's title colour wins over every read or purchase state.
     */
    public final List<Boolean> readFlags = new ArrayList<>();

    /**
     * Position of the one true entry in readFlags; -1 means none is set, which is the value
     * setItems restores.
     */
    public int selectedIndex = -1;

    public ChapterAdapter(Context context) {

        super(context, null, 2);
        // Runs only after super, so the base constructor has already been given the context before
        // the null check throws.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * @param item 当前项数据
     * @param i    当前项索引
     */
    @Override
    public void onBindItem(@NonNull ViewBinding viewBinding, @NonNull Object item, int i) {
        // Unchecked casts: binding this adapter to another binding or item type fails here with
        // ClassCastException.
        CardConstraintBinding cardConstraintBinding = (CardConstraintBinding) viewBinding;

        ChapterList chapterList = (ChapterList) item;

        Intrinsics.checkNotNullParameter(cardConstraintBinding, "binding");
        Intrinsics.checkNotNullParameter(chapterList, "item");
        ImageView imageView = cardConstraintBinding.image1;

        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivCover");
        String thumb = chapterList.getThumb();
        Context context = imageView.getContext();
        // The load is enqueued and finishes later, with no placeholder, so a recycled row can show
        // the previous cover until the new one arrives.
        Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(thumb).target(imageView).build());

        ImageView imageView2 = cardConstraintBinding.image3;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivNew");
        // Any nonzero is_new shows the badge; only 0 hides it.
        imageView2.setVisibility(chapterList.is_new() == 0 ? View.GONE : View.VISIBLE);

        // First pass at the lock icon: visible only for status 1 with a logged-in user
        // (AppGlobals.userInfo not null). The block below can still hide it again.
        if (chapterList.getStatus() == 1) {
            if (AppGlobals.userInfo != null) {
                ImageView imageView4 = cardConstraintBinding.image2;
                Intrinsics.checkNotNullExpressionValue(imageView4, "binding.image2");
                imageView4.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView4 = cardConstraintBinding.image2;
                Intrinsics.checkNotNullExpressionValue(imageView4, "binding.image2");
                imageView4.setVisibility(View.GONE);
            }
        } else {
            ImageView imageView4 = cardConstraintBinding.image2;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.image2");
            imageView4.setVisibility(View.GONE);
        }
        UserInfo userInfo = AppGlobals.userInfo;
        // isvip counts as VIP only above 1, so 0 and 1 are treated like a guest. Example: status
        // 1, logged in, not bought, isvip 1 keeps the icon visible with the lock image; isvip 2
        // hides it.
        if (chapterList.is_buy() != 1 && (userInfo == null || userInfo.getIsvip() <= 1)) {
            // Named drawable: the code's number is a mipmap of another build (interpolator type here).
            cardConstraintBinding.image2.setImageResource(com.renrorel.cartoon.R.drawable.ic_chapter_lock);
            UserInfo userInfo3 = AppGlobals.userInfo;
            // Inside the locked branch, the ad tip appears only when the user exists and
            // getNeverUsedCoupons() is exactly 1.
            if (userInfo3 != null && userInfo3.getNeverUsedCoupons() == 1) {
                TextView tvAdTip = cardConstraintBinding.textView2;
                Intrinsics.checkNotNullExpressionValue(tvAdTip, "binding.textView2");
                tvAdTip.setVisibility(View.VISIBLE);
            } else {
                TextView tvAdTip = cardConstraintBinding.textView2;
                Intrinsics.checkNotNullExpressionValue(tvAdTip, "binding.textView2");
                tvAdTip.setVisibility(View.GONE);
            }
        } else {
            ImageView imageView5 = cardConstraintBinding.image2;
            Intrinsics.checkNotNullExpressionValue(imageView5, "binding.image2");
            imageView5.setVisibility(View.GONE);
            TextView tvAdTip3 = cardConstraintBinding.textView2;
            Intrinsics.checkNotNullExpressionValue(tvAdTip3, "binding.textView2");
            tvAdTip3.setVisibility(View.GONE);
        }
        // Status 0 hides the tip after the checks above, even when the coupon rule showed it.
        if (chapterList.getStatus() == 0) {
            TextView tvAdTip4 = cardConstraintBinding.textView2;
            Intrinsics.checkNotNullExpressionValue(tvAdTip4, "binding.textView2");
            tvAdTip4.setVisibility(View.GONE);
        }

        TextView textView = cardConstraintBinding.textView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.textView");
        textView.setText(chapterList.getTitle());
        // The selected row is coloured first and skips every read check, so an unread chapter
        // still gets chapter_selected.
        if (readFlags.get(i)) {
            cardConstraintBinding.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.chapter_selected));
        } else if (chapterList.is_read() == 1) {
            if (userInfo == null || userInfo.getIsvip() <= 1) {
                if (chapterList.is_buy() == 1 || (AppGlobals.userInfo != null && chapterList.getStatus() == 0)) {
                    cardConstraintBinding.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_secondary));
                } else {
                    cardConstraintBinding.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_main));
                }
            } else {
                cardConstraintBinding.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_secondary));
            }
        } else {
            cardConstraintBinding.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_main));
        }
        // The listener gets the position from bind time, not one looked up at click time.
        cardConstraintBinding.readPoint.setOnClickListener(new ChapterClickListener2(this, cardConstraintBinding, chapterList, i));
    }

    /**
     * 创建并且返回View绑定类的实现类
     * 各个子类根据自己布局重写此方法
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates detached and adds the view to the parent by hand only when z is true, then
        // wraps it with bind.
        View view = layoutInflater.inflate(R.layout.item_view_catalog, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        CardConstraintBinding binding = CardConstraintBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemViewCatalogBinding.i\u2026er, parent, attachToRoot)");
        return binding;
    }

    /**
     * Rebuilds readFlags to one false per new item and clears the selection, so a selection from
     * the previous list never carries over.
     */
    @Override
    public void setItems(@NonNull List lists) {
        Intrinsics.checkNotNullParameter(lists, "lists");
        super.setItems(lists);
        readFlags.clear();
        selectedIndex = -1;

        // The element is unused; only the count matters. For example, 12 chapters give 12 false
        // flags.
        for (ChapterList chapterList : (List<ChapterList>) lists) {
            readFlags.add(false);
        }
    }

    /**
     * 创建并返回View绑定类的实现类
     */
    @Override
    public ViewBinding bindView(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardConstraintBinding binding = CardConstraintBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "CardConstraintBinding.bind(view)");
        return binding;
    }

    /**
     * Out-of-range indexes, including any index on an empty list, are ignored without changing the
     * selection.
     */
    public final void selectChapter(int index) {
        if (index < 0 || index >= getItemCount()) {
            return;
        }

        // Clears and redraws the previously selected row first. Reselecting the same index clears
        // and then sets it again, so that row is notified twice.
        if (selectedIndex >= 0) {
            readFlags.set(selectedIndex, false);
            notifyItemChanged(selectedIndex);
        }

        readFlags.set(index, true);
        ChapterList chapterList = (ChapterList) items.get(index);
        // Marks the model itself as read, so after a later selection moves away, this row is
        // coloured by the is_read rules instead of turning unread. Example: select 2 then 5, and
        // row 2 rebinds through the read branch.
        chapterList.set_read(1);
        notifyItemChanged(index);
        selectedIndex = index;
    }
}
