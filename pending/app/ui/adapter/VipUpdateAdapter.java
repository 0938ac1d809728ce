package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ItemVipUpdateBinding;

import com.renrorel.cartoon.mvvm.model.bean.VipUpdateBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Des vip recyclerview Adapter
 */

public final class VipUpdateAdapter extends BaseRecyclerAdapter {


    public VipUpdateAdapter(Context context) {
        super(context);
    }
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // item_vip_update
        View inflate = inflater.inflate(2131427554, parent, false);
        if (attachToRoot){
            parent.addView(inflate);
        }
        ItemVipUpdateBinding binding = ItemVipUpdateBinding.bind(inflate);
        return binding;
    }


    @Override
    public void onBindItem(ViewBinding viewBinding, Object item, final int position) {
        ItemVipUpdateBinding binding = (ItemVipUpdateBinding) viewBinding;
        // The item is cast to String but not used. The row content comes only from position.
        String data = (String) item;

        ArrayList<VipUpdateBean> vipUpdateBeans = new ArrayList<>();

        // titles must have at least as many entries as icons, because the loop runs over
        // icons.size() and reads titles.get(i).
        List<Integer> icons = CollectionsKt.listOf(
            2131493073,
            2131493074,
            2131493075,
            2131493076,
            2131493077,
            2131493078
        );

        List<String> titles = CollectionsKt.listOf(
            "终身免费看", "赠送精彩小说VIP", "隐私模式", "闪亮头衔","免费下载漫画","有料视频免费看"
        );

        // 角标只用于前两项
        List<Integer> corners = CollectionsKt.listOf(
            2131493242, 2131493242
        );

        // Builds six beans, for indexes 0 to 5.
        int maxSize = icons.size();
        for (int i = 0; i < maxSize; i++) {
            int icon = icons.get(i);
            String title = titles.get(i);
            // With two corners, indexes 2 to 5 get null, and a null corner hides the label.
            Integer corner = (i < 0) || (corners.size() <= i) ? null : corners.get(i);
            VipUpdateBean vipUpdateBean = new VipUpdateBean(icon, title, corner);
            vipUpdateBeans.add(vipUpdateBean);
        }

        // Positions outside 0 to 5 leave the row views unchanged.
        if(position >= 0 && vipUpdateBeans.size() > position){
            VipUpdateBean vipUpdateBean = vipUpdateBeans.get(position);
            // The null check comes before the Integer is unboxed for setImageResource.
            if(vipUpdateBean.getCornerLabels() != null){
                binding.ivCornerLabels.setVisibility(View.VISIBLE);
                binding.ivCornerLabels.setImageResource(vipUpdateBean.getCornerLabels());
            }else{
                binding.ivCornerLabels.setVisibility(View.GONE);
            }
            binding.secondIcon.setImageResource(vipUpdateBean.getIcon());
            binding.tvTitle.setText(vipUpdateBean.getTitle());
        }
    }


    @Override
    public ViewBinding bindView(View view) {
        ItemVipUpdateBinding bind = ItemVipUpdateBinding.bind(view);
        return bind;
    }
}
