/*
 * Shows payment plan items as item_vip rows and keeps a list of selection flags, one per position,
 * that decides each row's background, subtitle margins and subtitle colour. setItems stores the
 * list and resets every flag to false. clearSelection rebuilds the flags from that stored list and
 * redraws. onBindItem reads the flag at its position, so setItems must have run with the bound
 * list first. Each row hands its three tap targets a PayItemClickListener carrying a code, the
 * position, this adapter, the binding and the item.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseRecyclerAdapter
import app.ui.adapter.ItemVipBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import unnamed.PayItemClickListener

class VipItemAdapter(context: Context) : BaseRecyclerAdapter<PayItem>(context) {

    /**
     * Holds the list last passed to setItems so that clearSelection can rebuild flags of the same
     * length; while it is still null, clearSelection leaves the flags empty.
     */
    var items3: List<PayItem>? = null
    /**
     * Parallel to the items, so index i is item i's flag; if its size falls behind the bound list,
     * selected[position] in onBindItem throws IndexOutOfBoundsException.
     */
    val selected: MutableList<Boolean> = ArrayList<Boolean>()
    /**
     * -1 means nothing is selected; within this class only clearSelection writes it.
     */
    var selectedPosition = -1
    var strokeVisible = true

    /**
     * Three items give flags [false, false, false], so a new list always starts with nothing
     * selected.
     */
    override fun setItems(items: List<PayItem>) {
        super.setItems(items)
        items3 = items
        selected.clear()
        for (i in items) {
            selected.add(false)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ViewBinding {
        // Inflating with attachToRoot false returns the row view itself rather than the parent, so
        // the binding is made on the row; the row is added to the parent only on request.
        val view = inflater.inflate(R.layout.item_vip, parent, false)
        if (attachToRoot) parent.addView(view)
        return ItemVipBinding.bind(view)
    }

    override fun bindView(view: View): ViewBinding {
        return ItemVipBinding.bind(view)
    }

    override fun onBindItem(binding: ViewBinding, item: PayItem, position: Int) {

        binding as ItemVipBinding
        binding.imageThumb.setImageResource(R.drawable.bg_vip_item)
        // The free-delivery views are filled only when story_ext exists, and the group is hidden
        // otherwise.
        binding.freeGroup.visibility = if (item.story_ext != null) View.VISIBLE else View.GONE
        item.story_ext?.let {
            binding.tvFreeTitle.text = it.name
            // Removes the ￥ sign from the price, matching case-insensitively; a null price leaves
            // the text null.
            binding.tvFreePrice.text = it.price?.replace("￥", "", true)
            val span = SpannableString(it.old_price)
            span.setSpan(StrikethroughSpan(), 0, span.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.tvFreeOriginal.text = span
            binding.tvFreeSubTitle.text = it.des
            // strokeVisible picks between the stroked style with the black close icon and the
            // plain style with no stroke.
            if (strokeVisible) {
                binding.bgFreeDeliveryStroke.visibility = View.VISIBLE
                binding.imageClose.setImageResource(R.mipmap.ic_rounded_black)
            }else{
                binding.bgFreeDeliveryStroke.visibility = View.GONE
                binding.imageClose.setImageResource(R.mipmap.ic_rounded)
            }
        }
        binding.tvSvipSuggestions.text = item.center_info
        binding.svipItemTitle.text = item.title
        binding.tvPrice.text = item.price
        binding.svipItemSubtitle.text  = item.sub_title_c
        val span = SpannableString(item.sub_title_b)
        span.setSpan(StrikethroughSpan(), 0, span.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.originalPrice.text = span
        // Both branches set the background, margins and colour because recycled rows keep whatever
        // the previous item left behind.
        if (selected[position]) {
            binding.imageThumb.setImageResource(R.drawable.bg_vip_item_selected)
            // The dp values are converted with the system display density; at density 3, 2dp
            // becomes 6px.
            val params = binding.svipItemSubtitle.layoutParams as ConstraintLayout.LayoutParams
            // 2dp margins on start, end and bottom
            params.setMargins(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt(),
                0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()
            )
            // Setting the params back is what makes the changed margins take effect on the next
            // layout.
            binding.svipItemSubtitle.layoutParams = params
            binding.svipItemSubtitle.setTextColor(context.resources.getColor(R.color.widget_color2))
        } else {
            binding.imageThumb.setImageResource(R.drawable.bg_vip_item)
            val params = binding.svipItemSubtitle.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            binding.svipItemSubtitle.layoutParams = params
            binding.svipItemSubtitle.setTextColor(context.resources.getColor(R.color.black_4))
        }
        // Codes 0, 1 and 2 tell apart the thumbnail, the cover and the tag as the tap source.
        binding.imageThumb.setOnClickListener(PayItemClickListener(0,position, this, binding, item))
        binding.imageCover.setOnClickListener(PayItemClickListener(1, position, this, binding, item))
        binding.tagText.setOnClickListener(PayItemClickListener(2, position, this, binding, item))

    }

    /**
     * Clears the selection index, resets every flag to false, then rebinds all rows so they all
     * draw unselected.
     */
    fun clearSelection() {
        selectedPosition = -1
        selected.clear()
        items3?.let {
            for (v in it) {
                selected.add(false)
            }
        }

        notifyDataSetChanged()
    }

}
