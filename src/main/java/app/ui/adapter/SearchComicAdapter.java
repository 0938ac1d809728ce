/*
 * Shows comic search results as cards. Each bind starts an asynchronous Coil load of the cover,
 * with the default image as both placeholder and error image. It then colours the first
 * case-insensitive match of the public keyword in the title, fills the author, category tags and
 * description, and attaches a click listener. Set keyword before items are bound; rows bound while
 * it is null get no highlight.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.RatioCardBinding;
import app.ui.widget.tag.CategoryTag;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.Comic;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class SearchComicAdapter extends BaseRecyclerAdapter {

    /**
     * Search text to highlight, set by the caller. Null turns highlighting off, and its length
     * sets how many title characters get coloured.
     */
    public String keyword;

    public SearchComicAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public void onBindItem(ViewBinding viewBinding,Object item, int position) {
        RatioCardBinding binding = (RatioCardBinding) viewBinding;
        Comic comic = (Comic) item;
        //漫画封面
        ImageView iv = binding.ivCover;
        String thumb = comic.getvThumb();
        // The app-wide Coil loader is fetched from the view's context. enqueue returns at once and
        // the image reaches ivCover later.
        ImageLoader imageLoader = Coil.imageLoader(iv.getContext());
        ImageRequest.Builder load = new ImageRequest.Builder(iv.getContext());
        load.data(thumb);
        load.target(iv);
        load.placeholder(R.mipmap.icon_default); // 2131493263 is an interpolator id (type 0c) in this build
        load.error(R.mipmap.icon_default);
        imageLoader.enqueue(load.build());


        //漫画标题，高亮搜索关键字
        SpannableString spannableString = new SpannableString(comic.getTitle());
        // Stays null when the keyword or the title is null, and that skips the span below.
        Number value = null;
        if (keyword != null) {
            String lowerCase = keyword.toLowerCase();
            String title = comic.getTitle();
            if (title != null) {
                String lowerCase1 = title.toLowerCase();
                // Both strings are lower-cased first, so a case-sensitive search still matches in
                // any case. For keyword "One" and title "Piece One", "one" is found at index 6.
                // Gives -1 when there is no match.
                value = StringsKt.indexOf(lowerCase1, lowerCase, 0, false);
            }
        }
        if (value != null) {
            int i = value.intValue();
            // Requires a real match. The span covers i up to i plus the keyword length, so "Piece
            // One" gets characters 6 to 9 coloured. Exclusive ends keep text inserted at either
            // edge uncoloured.
            if (i >= 0 && comic.getTitle().length() >= keyword.length()) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.category_tag_selected)), i, i + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        binding.tvName.setText(spannableString);

        binding.tvAuthor.setText(comic.getAuthor());
        List<String> categories = comic.getCategories();
        // Tags are rebuilt on every bind, so a recycled card never shows the previous comic's
        // categories.
        if (categories != null) {
            // Every category becomes a tag with the same text colour and background. A null list
            // sets an empty tag list.
            ArrayList<CategoryTag> categoryTagArrayList = new ArrayList<>();
            for (String category : categories) {
                CategoryTag categoryTag = new CategoryTag(category);
                categoryTag.textColor = ContextCompat.getColor(getContext(), R.color.text_secondary);
                // 2131165330 (the tag background) is a drawable number whose type byte is dimen here
                categoryTag.backgroundRes = R.drawable.bg_category_tag;
                categoryTagArrayList.add(categoryTag);
            }
            binding.tagView.setTags(categoryTagArrayList);
        } else {
            binding.tagView.setTags(new ArrayList<CategoryTag>());
        }
        binding.tvDesc.setText(comic.getDescribe());
        // The listener gets the adapter, the binding, the comic and its position.
        binding.contentLayout.setOnClickListener(new ComicClickListener2(this, binding, comic, position));

    }

    /**
     * The layout is always inflated with attachToRoot false and added to the parent only when
     * asked. The base class gets the same binding type either way.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // item_search_comic
        View inflate = inflater.inflate(R.layout.item_search_comic, parent, false);
        if (attachToRoot){
            parent.addView(inflate);
        }
        RatioCardBinding binding = RatioCardBinding.bind(inflate);
        return binding;
    }

    /**
     * Wraps a view that is already inflated, without inflating again.
     */
    @Override
    public ViewBinding bindView(View view) {
        RatioCardBinding bind = RatioCardBinding.bind(view);
        return bind;
    }
}
