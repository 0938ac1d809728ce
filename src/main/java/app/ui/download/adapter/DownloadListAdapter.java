/*
 * Lists the downloaded chapters of one comic. Each row shows the bean's title, and a click passes
 * the bean to a DownloadComicClickListener, which opens the reader for it.
 */
package app.ui.download.adapter;

import com.renrorel.cartoon.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrorel.cartoon.mvvm.model.bean.dto.convert.DownloadComicBean;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ItemDownloadListBinding;

public final class DownloadListAdapter extends BaseRecyclerAdapter<ItemDownloadListBinding, DownloadComicBean> {
    public DownloadListAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public void onBindItem(ItemDownloadListBinding binding, DownloadComicBean data, int position) {
        TextView textView = binding.tvName;
        textView.setText(data.getTitle());
        // A new listener on each bind keeps the click tied to this row's current bean, even after
        // the view is recycled for another item.
        binding.rootView.setOnClickListener(new DownloadComicClickListener(data));
    }

    @Override
    public ItemDownloadListBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach is false at inflate time; the view is added to parent by hand only when
        // attachToRoot is set.
        View inflate = inflater.inflate(R.layout.item_download_list, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        ItemDownloadListBinding itemBinding = ItemDownloadListBinding.bind(inflate);
        return itemBinding;
    }

    @Override
    public ItemDownloadListBinding bindView(View view) {
        ItemDownloadListBinding itemBinding = ItemDownloadListBinding.bind(view);
        return itemBinding;
    }
}
