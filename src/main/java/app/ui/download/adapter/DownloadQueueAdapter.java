/*
 * Shows the download queue, one row per comic, with its cover, title and number of finished
 * chapters. An edit mode, switched through the public flag, swaps the continue-reading section for
 * a check icon whose state lives in checkedItems, indexed by adapter position. setItems rebuilds
 * that list, and the click listener made on each bind reads and flips it, so it must stay as long
 * as the item list.
 */
package app.ui.download.adapter;

import android.content.Context;

import com.renrorel.cartoon.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrorel.cartoon.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.renrorel.cartoon.mvvm.model.bean.dto.convert.DownloadComicBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ItemFragmentDownloadBinding;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Ref;

public final class DownloadQueueAdapter extends BaseRecyclerAdapter<ItemFragmentDownloadBinding, ComicDownloadQueueBean> {
    /**
     * One flag per item at the same index as its adapter position; onBindItem reads it by
     * position, so a position past its size throws.
     */
    public final List<Boolean> checkedItems = new ArrayList<>();
    /**
     * Read on every bind and every click; after changing it, rows must be rebound for the check
     * icon and continue-reading section to switch.
     */
    public boolean editMode;

    public DownloadQueueAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public void onBindItem(ItemFragmentDownloadBinding binding, ComicDownloadQueueBean data, int position) {
        ImageView imageView = binding.iv;
        String thumb = data.getThumb();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(thumb);
        builder.target(imageView);
        builder.placeholder(R.mipmap.icon_default); // 2131493263 is an interpolator id (type 0c) in this build
        builder.error(R.mipmap.icon_default); // 2131493263 is an interpolator id (type 0c) in this build
        imageLoader.enqueue(builder.build());
        TextView textView = binding.tvName;
        textView.setText(data.getComicTitle());
        // The count sits in an IntRef so the click listener made below receives the value computed
        // in this bind; statuses 5, 3, null, 5 give 2.
        Ref.IntRef completeCount = new Ref.IntRef();
        completeCount.element = 0;
        Iterable<DownloadComicBean> downloadComics = data.getDownloadComics();
        // Count the chapters whose download has finished (status 5).
        for (DownloadComicBean downloadComicBean : downloadComics) {
            Integer status = downloadComicBean.getStatus();
            if (status == null || status.intValue() != 5) {
                continue;
            }
            completeCount.element++;
        }
        TextView textView2 = binding.tvDownloadCount;
        // The label shows the finished count followed by a chapter unit.
        textView2.setText("已完成：" + completeCount.element + "话");
        if (this.editMode) {
            ImageView imageView2 = binding.ivCheck;
            imageView2.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = binding.llReadContinue;
            linearLayout.setVisibility(View.GONE);
        } else {
            ImageView imageView3 = binding.ivCheck;
            imageView3.setVisibility(View.GONE);
            LinearLayout linearLayout2 = binding.llReadContinue;
            linearLayout2.setVisibility(View.VISIBLE);
        }
        // The icon is set in both modes, so the check state is already right when edit mode is
        // turned on.
        if (this.checkedItems.get(position).booleanValue()) {
            binding.ivCheck.setImageResource(R.mipmap.icon_check_red); // 2131492995 is an interpolator id (type 0c) in this build
        } else {
            binding.ivCheck.setImageResource(R.mipmap.icon_check_download); // 2131493196 is an interpolator id (type 0c) in this build
        }
        // The listener gets the bind-time position, which it uses to flip this row's flag in
        // checkedItems.
        binding.rootView.setOnClickListener(new DownloadQueueClickListener(this, data, completeCount, position, binding));
    }

    @Override
    public ItemFragmentDownloadBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View inflate = inflater.inflate(R.layout.item_fragment_download, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        ItemFragmentDownloadBinding itemBinding = ItemFragmentDownloadBinding.bind(inflate);
        return itemBinding;
    }

    @Override
    public void setItems(List<? extends ComicDownloadQueueBean> lists) {
        super.setItems(lists);
        // Each reset clears all check marks: a list of 4 items yields four false flags, whatever
        // was checked before.
        this.checkedItems.clear();
        for (ComicDownloadQueueBean bean : lists) {
            this.checkedItems.add(false);
        }
    }

    @Override
    public ItemFragmentDownloadBinding bindView(View view) {
        ItemFragmentDownloadBinding itemBinding = ItemFragmentDownloadBinding.bind(view);
        return itemBinding;
    }
}
