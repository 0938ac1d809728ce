/*
 * Binds Comic items into rows of the item_comic_list3 layout. For each row, onBindItem loads the
 * thumbnail with Coil, sets the title, joins the categories into a space-separated tag line, shows
 * or hides the update marker from isNew, and installs a click listener carrying the row's binding,
 * comic and position. inflateBinding and bindView both produce a ComicList3Binding over the row
 * view; inflateBinding first inflates the layout itself.
 */
package app.ui.adapter;

import com.renrorel.cartoon.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.model.bean.Comic;

import java.util.Collection;
import java.util.List;

import app.ui.base.BaseRecyclerAdapter;
import coil.Coil;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

public final class ComicListAdapter2 extends BaseRecyclerAdapter {
    public ComicListAdapter2(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindItem(ViewBinding viewBinding, Object item, int position) {
        // The casts run before the null checks below, so a wrong item type fails with
        // ClassCastException, while a null item passes the cast and then fails the Intrinsics
        // check.
        ComicList3Binding binding = (ComicList3Binding) viewBinding;
        Comic data = (Comic) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        ImageView imageView = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
        ImageView iv = imageView;
        String url = ((Comic) data).getvThumb();
        Context context = iv.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The request is queued on Coil's shared loader and the image is delivered into the
        // ImageView later; the error image is the same drawable as the placeholder.
        coil.ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = iv.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context2);
        builder.data(url);
        builder.target(iv);
        // Placeholder art: a named drawable (the code's number is a mipmap of another build, whose
        // type byte is interpolator here).
        builder.placeholder(com.renrorel.cartoon.R.drawable.comic_placeholder);
        builder.error(com.renrorel.cartoon.R.drawable.comic_placeholder);
        imageLoader.enqueue(builder.build());
        TextView textView = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        TextView tvTitle = textView;
        tvTitle.setText(((Comic) data).getTitle());
        Collection categories = ((Comic) data).getCategories();
        // index starts at 1 because element 0 seeds the builder; for categories [Action, Fantasy,
        // Drama] the tag text becomes "Action Fantasy Drama".
        int index = 1;
        // Only a non-null, non-empty list reaches the join; otherwise the tag view is not touched
        // in this call.
        if ((categories == null || categories.isEmpty()) ^ true) {
            List<String> firstCategories = ((Comic) data).getCategories();
            String first = String.valueOf(firstCategories != null ? firstCategories.get(0) : null);
            StringBuilder stringBuilder = new StringBuilder(first);
            List<String> allCategories = ((Comic) data).getCategories();
            Intrinsics.checkNotNull(allCategories);
            int size = allCategories.size();
            for (; index < size; index++) {
                stringBuilder.append(" ");
                List<String> currentCategories = ((Comic) data).getCategories();
                Intrinsics.checkNotNull(currentCategories);
                stringBuilder.append(currentCategories.get(index));
            }

            TextView tagView = binding.tagText;
            Intrinsics.checkNotNullExpressionValue(tagView, "binding.tvTag");
            TextView tvTag = tagView;
            tvTag.setText(stringBuilder.toString());
        }

        TextView updateView = binding.updateIcon;
        Intrinsics.checkNotNullExpressionValue(updateView, "binding.ivUpdate");
        TextView ivUpdate = updateView;
        int visibility;
        // An isNew of 0 hides the marker with GONE (8), so it takes no space; any other value
        // shows it with VISIBLE (0).
        if (((Comic) data).isNew() == 0) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        ivUpdate.setVisibility(visibility);
        binding.rootLayout.setOnClickListener(new ComicClickListener(this, binding, data, position));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added to parent by hand only when
        // asked, so the returned binding wraps the row view either way.
        View view = inflater.inflate(R.layout.item_comic_list3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        ComicList3Binding binding = ComicList3Binding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemComicList3Binding.in…er, parent, attachToRoot)");
        return binding;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ComicList3Binding binding = ComicList3Binding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemComicList3Binding.bind(view)");
        return binding;
    }
}
