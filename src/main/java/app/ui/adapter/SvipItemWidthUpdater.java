/*
 * Runnable that VipPayAdapter posts from each bind to size a payment option once it runs on the
 * main thread. The width is taken from AppGlobals.chapterPosition minus a gap that grows with the
 * item count, then split in three. Every row but the last also gets a 15dp right padding. Nothing
 * happens while the adapter's items2 is null.
 */
package app.ui.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.renrorel.cartoon.mvvm.model.bean.PayItem;

import java.util.List;

import app.state.AppGlobals;
import app.ui.binding.ProductBinding;

/**
 * Des vip 设置宽度的 Runnable
 **/
public final class SvipItemWidthUpdater implements Runnable {

    public final VipPayAdapter adapter;
    public final ProductBinding binding;
    public final int position;

    public SvipItemWidthUpdater(VipPayAdapter adapter, ProductBinding binding, int position) {
        this.adapter=adapter;
        this.binding=binding;
        this.position = position;
    }

    @Override
    public final void run() {
        List<PayItem> listItems = adapter.items2;
        if(listItems != null) {
            // Integer arithmetic. With 3 items and chapterPosition 1080 the gap is 2 × 15 + 31 =
            // 61, so the width is (1080 - 61) / 3 = 339, with the remainder dropped.
            int itemWidth = (AppGlobals.chapterPosition - (int) (float) ((listItems.size() - 1) * 15 + 31)) / 3;
            ViewGroup.LayoutParams layoutParams = binding.dividerView.getLayoutParams();
            layoutParams.width = itemWidth;
            binding.dividerView.setLayoutParams(layoutParams);
            if(position != (listItems.size() - 1)){
                // 15dp is converted to pixels using the system display metrics.
                binding.contentLayout.setPadding(0,0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().getDisplayMetrics()),0);
            }
        }
    }
}
