/*
 * Shows a fixed list of VIP privileges. On every bind it builds six VipUpdateBean entries from
 * three parallel lists (icons, titles and optional corner labels) and shows the one at the row's
 * position. The bound String is ignored, so the item list only sets how many rows exist. Rows past
 * the sixth get no content.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.IconRowBinding;
import com.renrorel.cartoon.R;

import com.renrorel.cartoon.mvvm.model.bean.VipUpdateBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Des vip recyclerview Adapter
 */

public final class VipUpdateAdapter extends BaseRecyclerAdapter<IconRowBinding, String> {


    public VipUpdateAdapter(Context context) {
        super(context, null, 2);
    }
    @Override
    public IconRowBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // item_vip_update
        View inflate = inflater.inflate(R.layout.item_vip_update, parent, false);
        if (attachToRoot){
            parent.addView(inflate);
        }
        IconRowBinding binding = IconRowBinding.bind(inflate);
        return binding;
    }


    @Override
    public void onBindItem(IconRowBinding binding, String data, final int position) {
        // The item is not used. The row content comes only from position.

        ArrayList<VipUpdateBean> vipUpdateBeans = new ArrayList<>();

        // The icons are listed in the same order as the titles below, and index i of each list
        // describes the same privilege.
        List<Integer> icons = CollectionsKt.listOf(
            R.drawable.vip_privilege_1,
            R.drawable.vip_privilege_2,
            R.drawable.vip_privilege_3,
            R.drawable.vip_privilege_4,
            R.drawable.vip_privilege_5,
            R.drawable.vip_privilege_6
        );

        List<String> titles = CollectionsKt.listOf(
            "终身免费看", "赠送精彩小说VIP", "隐私模式", "闪亮头衔","免费下载漫画","有料视频免费看"
        );

        // 角标只用于前两项
        List<Integer> corners = CollectionsKt.listOf(
            R.drawable.vip_corner_label, R.drawable.vip_corner_label
        );

        // The loop length comes from icons, so titles must have at least as many entries.
        int maxSize = icons.size();
        for (int i = 0; i < maxSize; i++) {
            int icon = icons.get(i);
            String title = titles.get(i);
            // corners has only two entries, so items 0 and 1 get a label and items 2 to 5 get
            // null.
            Integer corner = (i < 0) || (corners.size() <= i) ? null : corners.get(i);
            VipUpdateBean vipUpdateBean = new VipUpdateBean(icon, title, corner);
            vipUpdateBeans.add(vipUpdateBean);
        }

        // Positions outside 0 to 5 leave the recycled views as they were.
        if(position >= 0 && vipUpdateBeans.size() > position){
            VipUpdateBean vipUpdateBean = vipUpdateBeans.get(position);
            // A null label hides iconOne. Otherwise the label resource is shown there.
            if(vipUpdateBean.getCornerLabels() != null){
                binding.iconOne.setVisibility(View.VISIBLE);
                binding.iconOne.setImageResource(vipUpdateBean.getCornerLabels());
            }else{
                binding.iconOne.setVisibility(View.GONE);
            }
            binding.iconTwo.setImageResource(vipUpdateBean.getIcon());
            binding.titleText.setText(vipUpdateBean.getTitle());
        }
    }


    @Override
    public IconRowBinding bindView(View view) {
        IconRowBinding bind = IconRowBinding.bind(view);
        return bind;
    }
}
