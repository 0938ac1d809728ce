/*
 * Binds home-screen shortcut buttons, each with a title, an icon given as a resource id and loaded
 * through Coil, and a second badge image. The badge is visible only for the entry whose name
 * matches one fixed string, and an animation shifts it up and to the right. Clicks on the content
 * layout go to the base adapter's click handling through bindClickListener.
 */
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
import app.ui.binding.ImageTextBinding;
import coil.Coil;
import coil.request.ImageRequest;

public final class HomeChildButtonAdapter extends BaseRecyclerAdapter<ImageTextBinding, HomeChildButtonBean> {

    public FragmentActivity activity;

    public HomeChildButtonAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ImageTextBinding inflateBinding(
            LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_child_home_buttom, parent, false);
        if (attachToRoot) parent.addView(root);
        ImageTextBinding binding = ImageTextBinding.bind(root);
        return binding;
    }

    @Override
    public void onBindItem(ImageTextBinding binding, HomeChildButtonBean data, int position) {
        try {
            binding.titleText.setText(data.getName());
            int icon = data.getIcon();
            // The icon is an int resource id, which Coil accepts as request data just like a URL.
            Coil.imageLoader(binding.firstImage.getContext()).enqueue(new ImageRequest.Builder(binding.firstImage.getContext()).data(icon).target(binding.firstImage).build());

            // Objects.equals tolerates a null name, which simply leaves the badge hidden.
            binding.secondImage.setVisibility((Objects.equals(data.getName(), "兑换会员") ? View.VISIBLE : View.GONE));

            // Offsets are converted from dp using the system display metrics: -7dp moves the badge
            // up and 2dp moves it right, so on a density 3.0 screen that is -21 and 6 pixels.
            binding.secondImage.animate().translationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -7, Resources.getSystem().getDisplayMetrics()))
                    .translationX(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, Resources.getSystem().getDisplayMetrics())).start();
        } catch (Exception e) {
            // Any failure while filling the views is only logged, and the click listener below is
            // still bound.
            e.printStackTrace();
        }
        bindClickListener(binding.contentLayout, binding, data, position);

    }

    @Override
    public ImageTextBinding bindView(View view) {
        ImageTextBinding binding = ImageTextBinding.bind(view);
        return binding;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

}
