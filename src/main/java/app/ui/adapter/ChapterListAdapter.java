/*
 * Lists a comic's chapters with a thumbnail, title and lock state, plus one extra footer card
 * after the last chapter. getItemCount and getItemViewType add the footer as view type 1,
 * onCreateViewHolder builds it from its own layout, and onBindViewHolder leaves it unbound, so
 * data rows cover only positions below items.size(). Lock icon, hint text and title colour depend
 * on each chapter's status, is_buy and is_read fields and on the logged-in user in
 * AppGlobals.userInfo. setItems resets checkedStates to one false flag per chapter, which
 * onBindItem reads by position.
 */
package app.ui.adapter;

import com.renrorel.cartoon.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.renrorel.cartoon.mvvm.model.bean.ChapterList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ItemViewHolder;
import app.ui.binding.CardBinding;
import app.ui.binding.CardItemBinding4;
import coil.Coil;
import coil.request.ImageRequest;
import app.state.AppGlobals;

/**
 * Chapter List Adapter
 */
public final class ChapterListAdapter extends BaseRecyclerAdapter<CardItemBinding4, ChapterList> {

    /**
     * Per-chapter highlight flags read by onBindItem; this class only ever fills them with false,
     * so any true value is set from outside.
     */
    public final List<Boolean> checkedStates = new ArrayList<>();
    
    /**
     * Receives taps on the footer card only; chapter rows get a separate click listener at the end
     * of onBindItem.
     */
    public ChapterClickListener listener;
    
    public int selectedPosition = -1;

    public ChapterListAdapter(final Context context) {
        super(context, null, 2);
    }

    public interface ChapterClickListener {
        void onItemClick(View view, CardBinding binding);
    }

    // one extra item at the end for the footer card
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(final int position) {
        // Example: with 5 chapters, positions 0 to 4 are type 0 and position 5 is the footer, type
        // 1.
        return position < items.size() ? 0 : 1;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_comic_details_catalog_more, parent, false);
            // The cast below requires the footer layout's root to be a CardView; requireNonNull
            // fails fast with the message rootView.
            Objects.requireNonNull(view, "rootView");
            CardView root = (CardView) view;
            CardBinding binding = new CardBinding(root);
            
            root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener may be unset, so a footer tap does nothing until it is
                    // assigned.
                    if (listener != null) {
                        listener.onItemClick(v, binding);
                    }
                }
            });
            return new ItemViewHolder(root);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindItem(CardItemBinding4 binding, ChapterList data, int position) {
        ChapterList item = data;
        ImageView iv = binding.imageOne;
        String thumb = item.getThumb();
        Coil.imageLoader(iv.getContext()).enqueue(new ImageRequest.Builder(iv.getContext()).data(thumb).target(iv).build());
        // The lock icon starts visible only for status-1 chapters while a user is logged in; every
        // other case hides it.
        if (item.getStatus()==1) {
            if (AppGlobals.userInfo!=null) {
                binding.imageTwo.setVisibility(View.VISIBLE);
            }else {
                binding.imageTwo.setVisibility(View.GONE);
            }
        }else {
            binding.imageTwo.setVisibility(View.GONE);
        }

        // Only an isvip value above 1 counts as VIP, so 0 and 1 are treated alike.
        boolean isVip = AppGlobals.userInfo != null
                && AppGlobals.userInfo.getIsvip() > 1;

        // Not bought and not VIP: the hint text shows only when the logged-in user's
        // getNeverUsedCoupons() is 1, and the lock image is set while visibility keeps what the
        // status check chose. Example: status 1, logged in, is_buy 0, isvip 1 gives a visible
        // lock.
        if (item.is_buy() != 1 && !isVip) {
            if (AppGlobals.userInfo != null && AppGlobals.userInfo.getNeverUsedCoupons() == 1) {
                binding.subtitleText.setVisibility(View.VISIBLE);
            }else {
                binding.subtitleText.setVisibility(View.GONE);
            }
            // Named drawable: the code's number is a mipmap of another build (interpolator type here).
            binding.imageTwo.setImageResource(com.renrorel.cartoon.R.drawable.ic_chapter_lock);
        } else {
            binding.imageTwo.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
        }

        // Status 0 always hides the hint, overriding the branch above.
        if (item.getStatus() == 0) {
            binding.subtitleText.setVisibility(View.GONE);
        }

        binding.titleText.setText(item.getTitle());


        // A highlighted row wins; otherwise a read chapter is greyed when the reader is VIP, has
        // bought it or its status is 0, and keeps the main colour while still locked.
        if (checkedStates.get(position)) {
            binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.chapter_selected));
        }else {
            if (item.is_read() == 1) {
                if (isVip) {
                    binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_secondary));
                } else {
                    if (item.is_buy() == 1 || item.getStatus() == 0) {
                        binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_secondary));
                    } else {
                        binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_main));
                    }
                }
            }else {
                binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_main));
            }
        }

        // The qualified name picks the top-level listener class, because the nested
        // ChapterClickListener interface shadows that name inside this class.
        binding.bodyLayout.setOnClickListener(new app.ui.adapter.ChapterClickListener(this, binding, item, position));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The footer position has no data item, so only positions inside items reach the base
        // binding.
        if (position < items.size()) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public CardItemBinding4 inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated unattached and added by hand only when attachToRoot is set, so the binding
        // always wraps the row's own root.
        View view = inflater.inflate(R.layout.item_comic_details_catalog, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        CardItemBinding4 binding = CardItemBinding4.bind(view);
        return binding;
    }

    @Override
    public void setItems(List<? extends ChapterList> lists) {
        super.setItems(lists);
        checkedStates.clear();
        selectedPosition = -1;
        for (ChapterList c: lists) {
            checkedStates.add(false);
        }
    }

    @Override
    public CardItemBinding4 bindView(View view) {
        CardItemBinding4 binding = CardItemBinding4.bind(view);
        return binding;
    }
}
