package app.ui.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.HomeChildButtonBean;

import java.util.Objects;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ItemChildHomeButtomBinding;
import coil.Coil;
import coil.request.ImageRequest;

public final class HomeChildButtonAdapter extends BaseRecyclerAdapter<ItemChildHomeButtomBinding, HomeChildButtonBean> {

    public FragmentActivity activity;

    public HomeChildButtonAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ItemChildHomeButtomBinding inflateBinding(
            LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates without attaching so bind() gets the item root, not the parent that an
        // attaching inflate would return; the parent still provides layout params. The view is
        // added by hand only when asked.
        View root = inflater.inflate(R.layout.item_child_home_buttom, parent, false);
        if (attachToRoot) parent.addView(root);
        ItemChildHomeButtomBinding binding = ItemChildHomeButtomBinding.bind(root);
        return binding;
    }

    @Override
    public void onBindItem(ItemChildHomeButtomBinding binding, HomeChildButtonBean data, int position) {
        // Any failure in text, icon or badge setup is printed and swallowed, so the click listener
        // below is still attached.
        try {
            binding.tvCategory.setText(data.getName());
            int icon = data.getIcon();
            Coil.imageLoader(binding.ivCategory.getContext()).enqueue(new ImageRequest.Builder(binding.ivCategory.getContext()).data(icon).target(binding.ivCategory).build());

            // Only an item whose name equals this exact string shows the badge. Every other item
            // sets GONE so a recycled view never keeps it.
            binding.ivNew.setVisibility((Objects.equals(data.getName(), "兑换会员") ? View.VISIBLE : View.GONE));

            // Moves the badge 7dp up and 2dp right, e.g. -21px and 6px at density 3.0. The targets
            // are absolute, so rebinding does not add up offsets.
            binding.ivNew.animate().translationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -7, Resources.getSystem().getDisplayMetrics()))
                    .translationX(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, Resources.getSystem().getDisplayMetrics())).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindClickListener(binding.cl, binding, data, position);

    }

    @Override
    public ItemChildHomeButtomBinding bindView(View view) {
        ItemChildHomeButtomBinding binding = ItemChildHomeButtomBinding.bind(view);
        return binding;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

}
