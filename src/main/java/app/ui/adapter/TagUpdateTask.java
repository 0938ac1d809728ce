/*
 * Fills a row's tag view with one CategoryTag per string in the list, each given the secondary
 * text colour and the category tag background, then passes the whole list to setTags at once. On
 * its first run after the view is laid out, it also stores the tag view's width in the adapter's
 * shared pendingCount field.
 */
package app.ui.adapter;

import com.renrorel.cartoon.R;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.ui.binding.RatioCardBinding;
import app.ui.widget.tag.CategoryTag;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TagUpdateTask implements Runnable {
    public final RatioCardBinding binding;
    public final List tags;
    public final ComicListAdapter target;

    public TagUpdateTask(List list, ComicListAdapter comicListAdapter, RatioCardBinding ratioCardBinding) {
        this.tags = list;
        this.target = comicListAdapter;
        this.binding = ratioCardBinding;
    }

    @Override
    public final void run() {
        // pendingCount is set only while it is 0. A view not yet laid out reports a width of 0, so
        // the next run tries again.
        if (this.target.pendingCount == 0) {
            ComicListAdapter comicListAdapter = this.target;
            ViewGroup viewGroup = this.binding.tagView;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.tag");
            comicListAdapter.pendingCount = viewGroup.getWidth();
        }
        List<CategoryTag> arrayList = new ArrayList<>();
        int size = this.tags.size();
        for (int i = 0; i < size; i++) {
            // Every entry must be a String, or the cast throws ClassCastException.
            CategoryTag categoryTag = new CategoryTag((String) this.tags.get(i));
            categoryTag.textColor = ContextCompat.getColor(this.target.getContext(), R.color.text_secondary);
            // Named drawable: the code's number is of the drawable type of another build (dimen here).
            categoryTag.backgroundRes = com.renrorel.cartoon.R.drawable.bg_category_tag;
            arrayList.add(categoryTag);
        }
        this.binding.tagView.setTags(arrayList);
    }
}
