/*
 * Fills wallet top-up rows from PayItem entries. The adapter is declared with its binding and item
 * types, so onBindItem needs no casts. Each row gets a description shown only for items flagged
 * first, a coin icon chosen by position, an "x"-prefixed title, the price parsed to an int, and a
 * PayClickListener. Nothing is kept between binds, so every visibility is set explicitly for
 * recycled rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.PayItem;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.FrameLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WalletAdapter extends BaseRecyclerAdapter<FrameLayoutBinding, PayItem> {

    public WalletAdapter(Context context) {

        super(context, null, 2);
        // Runs only after super has already received the context.
        Intrinsics.checkNotNullParameter(context,"context");
    }

    /**
     * @param item 当前项的数据
     * @param i    当前项的索引
     */
    @Override
    public void onBindItem(@NonNull FrameLayoutBinding binding, @NonNull PayItem payItem, int i) {

        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payItem, "item");

        // Only is_first equal to 1 shows center_info. Any other value hides the text so a recycled
        // row does not keep it.
        if (payItem.is_first() == 1) {
            TextView textView = binding.descText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.descText");
            textView.setText(payItem.getCenter_info());
            TextView textView1 = binding.descText;
            Intrinsics.checkNotNullExpressionValue(textView1, "binding.descText");
            textView1.setVisibility(View.VISIBLE);
        } else {
            TextView textView2 = binding.descText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.descText");
            textView2.setVisibility(View.GONE);
        }

        String price = payItem.getPrice();
        // A null price counts as 0. A non-integer string such as "6.00" makes parseInt throw
        // NumberFormatException, and the rest of the bind does not run.
        int charge = price != null ? Integer.parseInt(price) : 0;

        // True whenever i is a valid position; for example, i 0 needs at least one item. When
        // false, the icon keeps its previous image.
        if (items.size() >= i + 1) {
            // Positions 0 to 5 map to coins 1 to 6, and every later position reuses coin 6.
            switch (i) {
                case 0:
                    binding.icon.setImageResource(R.drawable.wallet_coin_1);
                    break;
                case 1:
                    binding.icon.setImageResource(R.drawable.wallet_coin_2);
                    break;
                case 2:
                    binding.icon.setImageResource(R.drawable.wallet_coin_3);
                    break;
                case 3:
                    binding.icon.setImageResource(R.drawable.wallet_coin_4);
                    break;
                case 4:
                    binding.icon.setImageResource(R.drawable.wallet_coin_5);
                    break;
                case 5:
                    binding.icon.setImageResource(R.drawable.wallet_coin_6);
                    break;
                default:
                    binding.icon.setImageResource(R.drawable.wallet_coin_6);
                    break;
            }
        }

        // For example, a title "100" shows as "x100". A null title would show as "xnull".
        String sb2 = "x" + payItem.getTitle();
        TextView textView3 = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.titleText");
        textView3.setText(sb2);
        TextView textView4 = binding.actionText;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.actionText");
        StringBuilder sb3 = new StringBuilder();
        // Shows the parsed integer, not the raw string, so "012" displays "12" and a null price
        // displays "0".
        sb3.append(charge);
        sb3.append("");
        textView4.setText(sb3.toString());

        // The listener captures the position from bind time.
        binding.innerFrame.setOnClickListener(new PayClickListener(this, binding, payItem, i));
    }

    /**
     * 创建并且返回View绑定类的实现类
     * 各个子类根据自己布局重写此方法
     */
    @Override
    public FrameLayoutBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToReparent) {
        // Inflated detached and added to the parent only when attachToReparent is true, then
        // wrapped with bind.
        View view = inflater.inflate(R.layout.item_wallet, parent, false);

        if (attachToReparent) {
            parent.addView(view);
        }
        FrameLayoutBinding binding = FrameLayoutBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemWalletBinding.inflat\u2026er, parent, attachToRoot)");
        return binding;
    }

    /**
     * 创建并返回View绑定类的实现类
     */
    @Override
    public FrameLayoutBinding bindView(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FrameLayoutBinding binding = FrameLayoutBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemWalletBinding.bind(view)");
        return binding;
    }

}
