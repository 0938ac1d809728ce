/*
 * Lists the comics saved on the shelf and supports a multi-select edit mode. checkedStates holds
 * one flag per item index. setItems rebuilds it and addItems extends it, each adding false per
 * item, so the list stays as long as the items when items only change through these two methods.
 * Binding reads the flag at the row's position, so a shorter list would throw. editMode only shows
 * or hides the check icon, while the flag decides its image and the overlay.
 */
package app.ui.adapter;

import android.content.Context;

import com.renrorel.cartoon.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ItemShelfCollectionBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.renrorel.cartoon.mvvm.model.bean.Comic;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 书架收藏adapter
 **/
public final class ShelfCollectionAdapter extends BaseRecyclerAdapter<ItemShelfCollectionBinding, Comic> {

    /**
     * Controls whether the check icon is visible. Rows show a change only after they are bound
     * again.
     */
    public boolean editMode;
    /**
     * Selection flag for each item, at the same index as the item.
     */
    public List<Boolean> checkedStates = new ArrayList<>();

    public ShelfCollectionAdapter(Context context) {
        super(context, null, 2);
    }


    @Override
    public void onBindItem(ItemShelfCollectionBinding viewBinding, Comic item, final int position) {
        ItemShelfCollectionBinding binding = (ItemShelfCollectionBinding) viewBinding;
        Comic data = (Comic) item;
        //漫画封面
        ImageView iv = binding.iv;
        String thumb = data.getvThumb();
        ImageLoader imageLoader = Coil.imageLoader(iv.getContext());
        ImageRequest.Builder load = new ImageRequest.Builder(iv.getContext());
        load.data(thumb);
        load.target(iv);
        load.placeholder(R.mipmap.icon_default); // 2131493263 is an interpolator id (type 0c) in this build
        load.error(R.mipmap.icon_default); // 2131493263 is an interpolator id (type 0c) in this build
        imageLoader.enqueue(load.build());

        binding.tvTitle.setText(data.getTitle());
        // isNew is an int: 0 hides the update badge and any other value shows it.
        binding.ivUpdate.setVisibility(data.isNew() == 0 ? View.GONE : View.VISIBLE);


        // Joins the categories with single spaces, so ["Action", "Comedy"] becomes "Action
        // Comedy".
        if (data.getCategories() != null && !data.getCategories().isEmpty()) {
            StringBuilder temp = new StringBuilder(String.valueOf(data.getCategories().get(0)));
            for (int i = 1; i < data.getCategories().size(); i++) {
                temp.append(" ").append(data.getCategories().get(i));
            }
            binding.tvTag.setText(temp.toString());
        }


        if (editMode) {
            binding.ivCheck.setVisibility(View.VISIBLE);
        } else {
            binding.ivCheck.setVisibility(View.GONE);
        }


        // Checked rows show the red icon and the overlay view v. Unchecked rows show the gray icon
        // and hide v.
        if (checkedStates.get(position)) {
            binding.ivCheck.setImageResource(R.mipmap.icon_check_red); // 2131492995 is an interpolator id (type 0c) in this build
            binding.v.setVisibility(View.VISIBLE);
        } else {
            binding.ivCheck.setImageResource(R.mipmap.icon_check_gray); // 2131493195 is an interpolator id (type 0c) in this build
            binding.v.setVisibility(View.GONE);
        }

        // The listener gets the adapter, the comic, the binding and the position.
        binding.replyLayout.setOnClickListener(new ComicClickListener3(this,data,binding,position));
    }

    /**
     * Each new item gets an unchecked flag, added before the base class adds the items.
     */
    @Override
    public void addItems(List items) {

        for (Object item : items
        ) {
            checkedStates.add(false);
        }
        super.addItems(items);
    }

    @Override
    public ItemShelfCollectionBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // item_shelf_collection
        View inflate = inflater.inflate(R.layout.item_shelf_collection, parent, false);
        if (attachToRoot){
            parent.addView(inflate);
        }
        ItemShelfCollectionBinding binding = ItemShelfCollectionBinding.bind(inflate);
        return binding;
    }


    /**
     * Replaces the items, then clears every selection and refills one false flag per new item.
     */
    @Override
    public void setItems(List items) {
        super.setItems(items);
        checkedStates.clear();

        for (Object item : items
        ) {
            checkedStates.add(false);
        }

    }

    @Override
    public ItemShelfCollectionBinding bindView(View view) {
        ItemShelfCollectionBinding bind = ItemShelfCollectionBinding.bind(view);
        return bind;
    }
}
