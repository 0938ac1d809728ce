/*
 * Binds one recommendation section of the home feed. init reads the item's Recommend and shows
 * either a text title or a Coil-loaded title image with a subtitle, plus an optional icon. It also
 * wires the more button to open the recommendation list screen with the section's title and id. It
 * then builds a fresh ChildAdapter for the nested vertical list and feeds it the section's
 * BannerInfo entries. viewType is fixed at construction and read both by init and by the inner
 * adapter for each row, so the header and the rows share one color scheme.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.Recommend;
import com.renrorel.cartoon.mvvm.view.activity.RecommendListActivityOINWAS20240226;

import java.util.ArrayList;
import java.util.List;

import app.tools.core.util.ActivityHolder;
import app.ui.base.BaseItem;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.widget.tag.CategoryTag;
import app.ui.binding.TagItemBinding;
import app.ui.binding.DetailPageBinding2;
import app.ads.ui.AdNavigator;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class RecommendItem2 extends BaseItem {

    /**
     * Chooses the color scheme: 1 gives white header text and dark row colors, and 0 gives the
     * default palette. Other values leave the header colors untouched in init and use the non-1
     * palette in rows. It is final, so the inner adapter always sees the value given at
     * construction.
     */
    public final int viewType;

    /**
     * Returned by getLayoutId; every constructor sets it to the same list layout, and being public
     * and non-final it can be reassigned by callers.
     */
    public int layoutId;

    /** The feed's form: the default style. */
    public RecommendItem2(Recommend data) {
        // Mask 2 forces viewType to 0 in the three-argument constructor, so the result is the
        // default palette whatever viewType is passed.
        this(data, 0, 2);
    }

    public RecommendItem2(Recommend data, int viewType) {
        super(data);
        this.viewType = viewType;

        this.layoutId = R.layout.item_home_recommend_list;
    }

    // Bit 2 of defaultsMask set means viewType falls back to 0
    public RecommendItem2(Recommend data, int viewType, int defaultsMask) {
        super(data);
        // Example: defaultsMask 3 has the 2 bit set, so viewType 1 becomes 0; defaultsMask 1 keeps
        // the given viewType.
        this.viewType = (defaultsMask & 2) != 0 ? 0 : viewType;

        this.layoutId = R.layout.item_home_recommend_list;
    }

    /**
     * Recreated on every init and kept so that the next init can drop the old click listener
     * before replacing it.
     */
    public RecommendItem2.ChildAdapter adapter ;
    @Override
    public void init() {

        var binding = (DetailPageBinding2) getBinding();
        // Handlers are cleared first so that, when data is null and init returns early, the reused
        // views keep no click behavior from a previous section.
        binding.llMore.setOnClickListener(null);
        if (adapter != null ){
            adapter.itemClickListener = null;
        }

        var data = (Recommend ) this.data;
        if (data == null) return;
        // Any viewType other than 0 or 1 leaves the alpha and text color as the views last had
        // them.
        if (viewType == 0) {
            binding.llMore.setAlpha(1.0f);
            binding.tv.setTextColor( ContextCompat.getColor(getContext(),R.color.mine_no_update) );
        }else if (viewType == 1) {
            binding.llMore.setAlpha(0.1f);
            binding.tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }

        // Title types other than 0 and 1 change no visibility, so the title views keep their
        // previous state.
        switch (data.getTitleType()){
            case 0://文字标题
                //隐藏副标题和标题图片
                binding.tvSubTitle.setVisibility(View.GONE);
                binding.ivTitImg.setVisibility(View.GONE);
                binding.tv.setVisibility(View.VISIBLE);
                break;
            case 1://图片标题+副标题
                binding.tv.setVisibility(View.GONE);//隐藏文字标题
                binding.ivTitImg.setVisibility(View.VISIBLE);//显示图片
                ImageLoader titleImageLoader = Coil.imageLoader(binding.ivTitImg.getContext());
                ImageRequest.Builder titleBuilder = new ImageRequest.Builder(binding.ivTitImg.getContext());
                titleBuilder.data(data.getTitleImg());
                titleBuilder.target(binding.ivTitImg);
                titleImageLoader.enqueue(titleBuilder.build());
                binding.tvSubTitle.setVisibility(View.VISIBLE);
                binding.tvSubTitle.setText(data.getTitle());
                break;
        }
        // An empty icon string hides the icon view instead of starting a load.
        if (!data.getIcon().isEmpty()) {
            ImageLoader iconImageLoader = Coil.imageLoader(binding.iv.getContext());
            ImageRequest.Builder iconBuilder = new ImageRequest.Builder(binding.iv.getContext());
            iconBuilder.data(data.getIcon());
            iconBuilder.target(binding.iv);
            iconImageLoader.enqueue(iconBuilder.build());
            binding.iv.setVisibility(View.VISIBLE);
        }else {
            binding.iv.setVisibility(View.GONE);
        }

        binding.tv.setText(data.getTitle());


        // The lambda captures this call's data, so the list screen receives the title and id of
        // the section bound now.
        binding.llMore.setOnClickListener(v -> {

            Bundle bundle = new Bundle();
            bundle.putString("title", data.getTitle());
            bundle.putString("id", data.getId());
            ActivityHolder.INSTANCE.startActivity(RecommendListActivityOINWAS20240226.class, bundle);

        });

        // A new adapter on each init keeps rows from an earlier section out of this one; when
        // getList() is null the adapter stays empty.
        adapter = new ChildAdapter(getContext());

        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the inner list moves with the outer feed instead of scrolling
        // on its own.
        binding.rv.setNestedScrollingEnabled(false);
        binding.rv.setAdapter(adapter);
        if (data.getList() != null) {
            adapter.setItems(data.getList());
        }

        if (adapter != null) {
            // The listener receives the clicked row's BannerInfo and hands it straight to
            // AdNavigator.
            adapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener<TagItemBinding, BannerInfo>() {
                @Override
                public void onItemClick(View view, TagItemBinding binding, BannerInfo data, int position) {
                    AdNavigator.INSTANCE.openBanner(data);
                }
            };
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        return DetailPageBinding2.bind(view);
    }


    /**
     * It is an inner class, not a static one, so onBindItem reads the enclosing item's viewType to
     * pick row colors and tag styles.
     */
    public final class ChildAdapter extends BaseRecyclerAdapter<TagItemBinding, BannerInfo> {
        public ChildAdapter( Context context) {
            super(context, null, 2);
        }
        @Override
        public void onBindItem(TagItemBinding binding, BannerInfo data, int position) {
            // Each branch sets all three colors, so a recycled row never keeps colors from the
            // other scheme.
            if (viewType != 1){
                binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.mine_no_update));
                binding.rlContent.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
                binding.tvLabel.setTextColor(ContextCompat.getColor(getContext(),R.color.tv_main));
            }else {
                binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                binding.rlContent.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.home_card_dark));
                binding.tvLabel.setTextColor(ContextCompat.getColor(getContext(),R.color.home_label_dark));
            }


            binding.ivVipTag.setVisibility(data.isShowVipIc() ? View.VISIBLE : View.GONE);
            // The same placeholder drawable is shown while the thumbnail loads and also when the
            // load fails.
            ImageLoader imageLoader = Coil.imageLoader(binding.iv.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(binding.iv.getContext());
            builder.data(data.getThumb());
            builder.target(binding.iv);
            builder.placeholder(R.drawable.comic_placeholder); // 2131493263: a placeholder number whose type byte is interpolator here
            builder.error(R.drawable.comic_placeholder);
            imageLoader.enqueue(builder.build());
            binding.tvTitle.setText(data.getTitle());
            binding.tvDesc.setText(data.getDesc());
            // is_new is an int, and any nonzero value shows the update badge.
            binding.ivUpdate.setVisibility(data.is_new() != 0 ? View.VISIBLE : View.GONE);
            List<String> categories = data.getCategories();
            // Null categories set an empty tag list.
            if (categories != null) {
                var list = new ArrayList<CategoryTag>();
                for (int i = 0, size = categories.size(); i < size; i++) {
                    String item = categories.get(i);
                    CategoryTag c = new CategoryTag(item);
                    switch (viewType){
                        case 0:
                            c.backgroundRes = R.drawable.bg_category_tag; // 2131165329: a drawable number whose type byte is dimen here
                            c.color = ContextCompat.getColor(getContext(),R.color.text_secondary);
                            break;
                        case 1:
                            // Tags cycle through three backgrounds by index, all with white text.
                            // For example, with four categories, indices 0, 1, 2 and 3 get
                            // bg_home_tag_1, 2, 3 and then 1 again. viewTypes other than 0 and 1
                            // keep the CategoryTag defaults.
                            switch (i % 3){
                                case 0:
                                    c.color = ContextCompat.getColor(getContext(), R.color.white);
                                    c.backgroundRes = R.drawable.bg_home_tag_1; // 2131165328: a drawable number whose type byte is dimen here
                                    break;
                                case 1:
                                    c.color = ContextCompat.getColor(getContext(), R.color.white);
                                    c.backgroundRes = R.drawable.bg_home_tag_2; // 2131165331: a drawable number whose type byte is dimen here
                                    break;
                                case 2:
                                    c.color = ContextCompat.getColor(getContext(), R.color.white);
                                    c.backgroundRes = R.drawable.bg_home_tag_3; // 2131165334: a drawable number whose type byte is dimen here
                                    break;
                            }
                            break;
                    }

                    list.add(c);
                }
                binding.tags.setTags(list);
            } else {
                binding.tags.setTags(new ArrayList<CategoryTag>());
            }
            // A new listener is made on each bind, so it carries this row's binding, data and
            // position rather than those of an earlier bind.
            binding.rlContent.setOnClickListener(new CategoryTagClickListener(this,binding,data,position));
        }

        @Override
        public TagItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
            // Inflating with attach set to false returns the row view itself rather than the
            // parent, which bind needs; the view is then attached by hand only when asked.
            var view = inflater.inflate(R.layout.item_home_recommend_child1a, parent, false);
            if (attachToRoot) {
                parent.addView(view);
            }
            return TagItemBinding.bind(view);
        }

        @Override
        public TagItemBinding bindView(View view) {
            return TagItemBinding.bind(view);
        }
    }
}
