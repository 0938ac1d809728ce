/*
 * Binds each HomeUpdateBean into a RatioCardBinding card, inflating rows from item_comic_list and
 * turning the bean's category names into styled tags.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.base.BaseRecyclerAdapter
import app.ui.binding.RatioCardBinding
import app.ui.widget.tag.CategoryTag
import coil.load
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.HomeUpdateBean

/**
 * Grid cards of a Home list page (item_comic_list): cover, title, category tags and description; a
 * card's tap goes to [itemClickListener].
 */
class HomeUpdateAdapter(context: Context) : BaseRecyclerAdapter<RatioCardBinding, HomeUpdateBean>(context, null, 2) {
    override fun onBindItem(binding: RatioCardBinding, item: HomeUpdateBean, pos: Int) {
        // The same placeholder covers loading and failure, so a reused card shows it instead of an
        // earlier row's cover.
        binding.iv.load(item.vThumb) {
            placeholder(R.drawable.comic_placeholder)
            error(R.drawable.comic_placeholder)
        }
        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.describe
        // A null category list gives an empty tag row; each tag gets the secondary text color and
        // the tag background.
        binding.tagView.setTags(item.categories.orEmpty().map { name ->
            CategoryTag(name).apply {
                textColor = ContextCompat.getColor(context, R.color.text_secondary)
                backgroundRes = R.drawable.bg_category_tag
            }
        })
        // Attached on every bind with this item and position, since the card's view is reused for
        // other rows.
        bindClickListener(binding.rootView, binding, item, pos)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, b: Boolean): RatioCardBinding =
        RatioCardBinding.bind(inflater.inflate(R.layout.item_comic_list, parent, b))

    override fun bindView(view: View): RatioCardBinding = RatioCardBinding.bind(view)
}
