/*
 * Fills service rows from ServiceBean items: title and subtitle text, then a choice between a
 * single icon and a ConstraintLayout group, made from the item's type. The same click binding is
 * attached to both the action button and the content layout. There is no adapter state, so each
 * bind depends only on the item and its position.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.model.bean.ServiceBean;
import com.shulin.tools.widget.RoundTextView;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.GroupCardBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds ServiceBean rows into GroupCardBinding views. The layout comes from inflateBinding, and
 * bindView rebinds an existing view to the same binding class.
 */
public final class ServiceAdapter extends BaseRecyclerAdapter {

    public ServiceAdapter(Context context) {

        super(context, null, 2);
        // Checked after super has already received the context.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * @param viewBinding 布局绑定信息
     * @param item        当前项数据
     * @param i           当前项索引
     */
    @Override
    public void onBindItem(@NonNull ViewBinding viewBinding, @NonNull Object item, int i) {
        // Unchecked casts; another binding or item type fails with ClassCastException.
        GroupCardBinding groupCardBinding = (GroupCardBinding) viewBinding;
        ServiceBean serviceBean = (ServiceBean) item;

        Intrinsics.checkNotNullParameter(groupCardBinding, "binding");
        Intrinsics.checkNotNullParameter(serviceBean, "item");
        TextView textView = groupCardBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText(serviceBean.getTitle());
        TextView textView1 = groupCardBinding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(textView1, "binding.tvSubTitle");
        textView1.setText(serviceBean.getSubTitle());
        // type is a nullable Integer. Only 0 shows the icon and hides the group; null or any other
        // value, for example 1, does the reverse.
        Integer type = serviceBean.getType();
        if (type != null && type.intValue() == 0) {
            ImageView actionName = groupCardBinding.iconImage;
            Intrinsics.checkNotNullExpressionValue(actionName, "binding.iv");
            actionName.setVisibility(View.VISIBLE);
            Group view = groupCardBinding.groupView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.group");
            view.setVisibility(View.GONE);
        } else {
            ImageView view2 = groupCardBinding.iconImage;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.iv");
            view2.setVisibility(View.GONE);
            Group titleTv = groupCardBinding.groupView;
            Intrinsics.checkNotNullExpressionValue(titleTv, "binding.group");
            titleTv.setVisibility(View.VISIBLE);
        }

        RoundTextView roundTextView = groupCardBinding.actionButton;
        Intrinsics.checkNotNullExpressionValue(roundTextView, "binding.ivBg");
        // Both the button and the whole content layout go through bindClickListener with the same
        // binding, item and position.
        bindClickListener(roundTextView, groupCardBinding, serviceBean, i);

        ConstraintLayout constraintFirst = groupCardBinding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(constraintFirst, "binding.cl");
        // The content layout gets the same arguments as the button, so a tap anywhere in the row
        // is bound with this item and position.
        bindClickListener(constraintFirst, groupCardBinding, serviceBean, i);
    }

    /**
     * 创建并且返回View绑定类的实现类
     * 各个子类根据自己布局重写此方法
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached and added to the parent only when z is true, then wrapped with bind.
        View view = layoutInflater.inflate(R.layout.item_service, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        GroupCardBinding binding = GroupCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemServiceBinding.infla\u2026er, parent, attachToRoot)");
        return binding;
    }

    /**
     * 创建并返回View绑定类的实现类
     */
    @Override
    public ViewBinding bindView(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        GroupCardBinding binding = GroupCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemServiceBinding.bind(view)");
        return binding;
    }
}
