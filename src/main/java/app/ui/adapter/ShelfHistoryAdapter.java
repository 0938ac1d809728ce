/*
 * Binds reading-history entries to shelf rows and keeps checkedStates, a list of selection flags
 * parallel to the items. setItems resets that list to one false per item. onBindItem draws the
 * cover, title, last chapter and read time, then shows either the check icon in edit mode or the
 * continue-reading area otherwise. Each row's click goes to ComicHistoryClickListener, which in
 * edit mode toggles the row's flag and rebinds it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistory;

import java.util.ArrayList;
import java.util.List;

import app.core.util.TimeFormatter;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ItemShelfHistoryBinding;
import coil.Coil;
import coil.request.ImageRequest;

public final class ShelfHistoryAdapter extends BaseRecyclerAdapter<ItemShelfHistoryBinding, DtoComicHistory> {

    /*** 编辑模式*/
    public boolean editMode;

    /****选中状态*/
    public final List<Boolean> checkedStates = new ArrayList<>();


    public ShelfHistoryAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public ItemShelfHistoryBinding inflateBinding(
            LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_shelf_history, parent, false);
        if (attachToRoot) parent.addView(root);
        ItemShelfHistoryBinding binding = ItemShelfHistoryBinding.bind(root);
        return binding;
    }

    @Override
    public void onBindItem(ItemShelfHistoryBinding binding, DtoComicHistory data, int position) {
        DtoComicHistory dtoComicHistory = data;
        String imageUrl = dtoComicHistory.getCover();
        String title = dtoComicHistory.getName();
        String lastEpisodeTitle = "最近:" + dtoComicHistory.getChapterName();
        // The update time is converted to a string before TimeFormatter formats it, and a fixed
        // suffix is appended after the formatted value.
        String readTime = TimeFormatter.format(String.valueOf(dtoComicHistory.getUpdateTime())) + " 看过";

        // The default icon is used both while the cover loads and when loading fails.
        Coil.imageLoader(binding.iv.getContext()).enqueue(new ImageRequest.Builder(binding.iv.getContext()).data(imageUrl).target(binding.iv).placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default).build());
        binding.tvTitle.setText(title);
        binding.tvLast.setText(lastEpisodeTitle);
        binding.tvTime.setText(readTime);

        if (editMode) {
            binding.ivCheck.setVisibility(View.VISIBLE);
            binding.llReadContinue.setVisibility(View.GONE);
        } else {
            binding.ivCheck.setVisibility(View.GONE);
            binding.llReadContinue.setVisibility(View.VISIBLE);
        }

        // get throws IndexOutOfBoundsException when the position is past the flag list, so the
        // items must arrive through setItems, which sizes the list.
        if (checkedStates.get(position)) {
            binding.ivCheck.setImageResource(R.mipmap.icon_check_red);
        } else {
            binding.ivCheck.setImageResource(R.mipmap.icon_check_gray);
        }

        // A new listener is created on every bind, so it captures this row's current item and
        // position.
        binding.cl.setOnClickListener(new ComicHistoryClickListener(this, dtoComicHistory, position, binding));
    }

    @Override
    public void setItems(List<? extends DtoComicHistory> lists) {
        super.setItems(lists);
        // Flags are rebuilt after super.setItems, so every earlier selection is dropped; for three
        // items the list becomes false, false, false.
        checkedStates.clear();
        for (DtoComicHistory ignored : lists) {
            checkedStates.add(false);
        }
    }

    @Override
    public ItemShelfHistoryBinding bindView(View view) {
        ItemShelfHistoryBinding binding = ItemShelfHistoryBinding.bind(view);
        return binding;
    }
}
