/*
 * Binds the list of purchase options (PayItem) into item_vip rows and keeps a single-choice
 * selection across them. checkedStates holds one Boolean per item and is rebuilt as all false by
 * setItems and clearSelection. selectPosition moves the single true entry and redraws only the old
 * and new rows. onBindItem reads checkedStates to decide the row's background, margins and text
 * colour. It also reads selectedPosition to decide whether the story_ext group shows, and it
 * attaches three PayItemSecondaryClickListener instances per row.
 */
package app.ui.adapter

import android.annotation.SuppressLint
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
import app.state.AppGlobals
import app.ui.base.BaseRecyclerAdapter
import app.ui.binding.DetailPanelBinding
import unnamed.PayItemSecondaryClickListener
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.PayItem

class PayItemAdapter(
    context: Context
) : BaseRecyclerAdapter<DetailPanelBinding, PayItem>(
    context, null, 2
) {
    /**
     * Overwritten on every bind, so this and currentItem refer to the row bound last, not the row
     * that is selected.
     */
    var binding: DetailPanelBinding? = null
    var currentPosition = 0
    var currentItem: PayItem? = null
    var items1: List<PayItem>? = null
    /**
     * Parallel to the items by index; onBindItem indexes it by position, so it must be filled by
     * setItems before any bind.
     */
    val checkedStates: MutableList<Boolean> = mutableListOf()

    /**
     * -1 means nothing is selected.
     */
    var selectedPosition = -1 // 记录当前选中的位置
    var showStroke = true // 是否展示描边

    @SuppressLint("SetTextI18n")
    override fun onBindItem(binding: DetailPanelBinding, data: PayItem, position: Int) {
        val u = binding
        val item = data

        this.binding = u
        this.currentItem = item

        u.imageClose.setImageResource(R.drawable.bg_item_vip)

        // 控制是否显示 freeGroup
        u.groups.visibility = if (item.story_ext != null && selectedPosition != -1) View.VISIBLE else View.GONE
        item.story_ext?.run {
            // 配置标题、价格等信息
            u.tagText.text = this.name

            // Strips the "￥" sign so the layout can show the bare number; for example, "￥18"
            // becomes "18".
            u.ratingText.text = this.price?.replace("￥", "", true)

            // 使用 SpannableString 设置删除线效果
            val spannableString = SpannableString(this.old_price)
            spannableString.setSpan(
                StrikethroughSpan(),
                0,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            u.priceText.text = spannableString
            u.subtitleText.text = this.des

            u.imageMark.visibility = if (showStroke) View.VISIBLE else View.GONE

        }

        // When preOfferCoupon is on and a discounted price exists, the title shows that price and
        // the centre label is hidden. Otherwise the regular price shows and the label is visible,
        // for example when discountedPrice is null or "".
        if (AppGlobals.appSetting.preOfferCoupon && !item.discountedPrice.isNullOrEmpty()) {
            u.labelText.visibility = View.GONE
            u.titleText.text = item.discountedPrice.toString()
        } else{
            u.labelText.visibility = View.VISIBLE
            u.titleText.text = item.price.toString()
        }

        u.labelText.text = item.center_info

        u.descText.text = item.title

        u.countText.text = item.sub_title_c
        val spannableString = SpannableString(item.sub_title_b)
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        u.actionText.text = spannableString


        // Both branches reset the background, margins and colour, because recycled rows keep the
        // values of whichever item they showed before.
        val isChecked = checkedStates[position]
        if (isChecked) {
            u.imageClose.setImageResource(R.drawable.bg_item_vip_selected)
            val layoutParams = u.countText.layoutParams as ConstraintLayout.LayoutParams
            // Margins of 2dp on the left, right and bottom (top 0), converted to pixels with the
            // system display metrics.
            layoutParams.setMargins(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
            u.countText.layoutParams = layoutParams
            u.countText.setTextColor(context.resources.getColor(R.color.red))
        } else {
            u.imageClose.setImageResource(R.drawable.bg_item_vip)
            val layoutParams = u.countText.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            u.countText.layoutParams = layoutParams
            u.countText.setTextColor(context.resources.getColor(R.color.gray_500))
        }

        // All three tappable views get the same listener type, differing only in the first
        // argument (0, 1 or 2).
        u.imageClose.setOnClickListener(PayItemSecondaryClickListener(0, position, this, u, item))

        u.imgCover.setOnClickListener(PayItemSecondaryClickListener(1, position, this, u, item))

        u.timeText.setOnClickListener(PayItemSecondaryClickListener(2, position, this, u, item))

    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): DetailPanelBinding {
        // The view is inflated detached and added to the parent by hand only when attachToRoot is
        // set, which avoids the inflater adding it twice.
        val view = inflater.inflate(R.layout.item_vip, parent, false)
        if (attachToRoot) {
            parent.addView(view)
        }
        return DetailPanelBinding.bind(view)
    }

    /**
     * New data drops any previous selection and creates one unchecked entry per item, so indexes
     * in checkedStates line up with the new list.
     */
    override fun setItems(lists: List<PayItem>) {
        super.setItems(lists)
        this.items1 = lists
        selectedPosition = -1
        checkedStates.clear()
        lists.forEach { checkedStates.add(false) }
    }

    fun clearSelection() {
        selectedPosition = -1
        checkedStates.clear()
        // Rebuilds from items1; if setItems was never called, checkedStates stays empty. Every row
        // is then redrawn.
        items1?.forEach { checkedStates.add(false) }
        notifyDataSetChanged()
    }


    @SuppressLint("UseCompatLoadingForDrawables", "UseCompatLoadingForDrawables")
    override fun bindView(view: View): DetailPanelBinding {
        return DetailPanelBinding.bind(view)
    }

    // 公开一个方法来更新选中位置
    fun selectPosition(position: Int) {
        // Positions at or past itemCount, or equal to the current selection, change nothing.
        // Example: with row 1 selected, selectPosition(3) unchecks and redraws row 1, then checks
        // and redraws row 3.
        if (position < itemCount && position != selectedPosition) {
            if (selectedPosition >= 0) {
                checkedStates[selectedPosition] = false
                notifyItemChanged(selectedPosition)
            }
            checkedStates[position] = true
            selectedPosition = position
            notifyItemChanged(position)
        }
    }

}
