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
import androidx.viewbinding.ViewBinding
import app.state.AppGlobals
import app.ui.base.BaseRecyclerAdapter
import app.ui.adapter.ItemVipBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.PayItem

class PayItemAdapter(
    context: Context
) : BaseRecyclerAdapter(
    context
) {
    /**
     * binding and currentItem hold the row bound last, not the selected row.
     */
    var binding: ItemVipBinding? = null
    var currentPosition = 0
    var currentItem: PayItem? = null
    var items1: List<PayItem>? = null
    val checkedStates: MutableList<Boolean> = mutableListOf()

    /**
     * -1 means no row is selected. While it is -1, every freeGroup stays hidden.
     */
    var selectedPosition = -1 // 记录当前选中的位置
    var showStroke = true // 是否展示描边

    @SuppressLint("SetTextI18n")
    override fun onBindView(binding: ViewBinding, data: Any, position: Int) {
        val u = binding as ItemVipBinding
        val item = data as PayItem

        this.binding = u
        this.currentItem = item

        u.bgItem.setImageResource(R.drawable.bg_item_vip)

        // 控制是否显示 freeGroup
        u.freeGroup.visibility = if (item.story_ext != null && selectedPosition != -1) View.VISIBLE else View.GONE
        // These fields are filled whenever story_ext exists, even while freeGroup is hidden.
        item.story_ext?.run {
            // 配置标题、价格等信息
            u.tvFreeTitle.text = this.name

            // The symbol is stripped, so "￥19.9" becomes "19.9". A null price gives null text.
            u.tvFreePrice.text = this.price?.replace("￥", "", true)

            // 使用 SpannableString 设置删除线效果
            val spannableString = SpannableString(this.old_price)
            spannableString.setSpan(
                StrikethroughSpan(),
                0,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            u.tvFreeOriginal.text = spannableString
            u.tvFreeSubTitle.text = this.des

            u.bgFreeDeliveryStroke.visibility = if (showStroke) View.VISIBLE else View.GONE

        }

        // The discounted price is shown only when the setting is on and discountedPrice is
        // non-empty. The suggestion label is hidden in that case.
        if (AppGlobals.appSetting.preOfferCoupon && !item.discountedPrice.isNullOrEmpty()) {
            u .tvSvipSuggestions.visibility = View.GONE
            u.tvPrice.text = item.discountedPrice.toString()
        } else{
            u .tvSvipSuggestions.visibility = View.VISIBLE
            u.tvPrice.text = item.price.toString()
        }

        u.tvSvipSuggestions.text = item.center_info

        u.svipItemTitle.text = item.title

        u.svipItemSubtitle.text = item.sub_title_c
        val spannableString = SpannableString(item.sub_title_b)
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        u.originalPrice.text = spannableString


        // checkedStates needs one entry per position. setItems and clearSelection keep it sized to
        // the list, and a position with no entry throws IndexOutOfBoundsException.
        val isChecked = checkedStates[position]
        if (isChecked) {
            u.bgItem.setImageResource(R.drawable.bg_item_vip_selected)
            val layoutParams = u.svipItemSubtitle.layoutParams as ConstraintLayout.LayoutParams
            // Each 2dp margin uses system display metrics. At density 3.0, the left, right and
            // bottom margins come to 6px each.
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
            u.svipItemSubtitle.layoutParams = layoutParams
            u.svipItemSubtitle.setTextColor(context.resources.getColor(R.color.red))
        } else {
            u.bgItem.setImageResource(R.drawable.bg_item_vip)
            val layoutParams = u.svipItemSubtitle.layoutParams as ConstraintLayout.LayoutParams
            // Rows are recycled, so margins and colour are reset here. Otherwise a row's selected
            // styling would carry over.
            layoutParams.setMargins(0, 0, 0, 0)
            u.svipItemSubtitle.layoutParams = layoutParams
            u.svipItemSubtitle.setTextColor(context.resources.getColor(R.color.gray_500))
        }

        // Each clickable view gets its own listener with action code 0, 1 or 2 and this row's
        // position.
        u.bgItem.setOnClickListener(PayItemSecondaryClickListener(0, position, this, u, item))

        u.btnSelect.setOnClickListener(PayItemSecondaryClickListener(1, position, this, u, item))

        u.btnAction.setOnClickListener(PayItemSecondaryClickListener(2, position, this, u, item))

    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ViewBinding {
        // The view is inflated unattached so bind receives the item root. Inflating with
        // attach=true would return the parent instead.
        val view = inflater.inflate(R.layout.item_vip, parent, false)
        if (attachToRoot) {
            parent.addView(view)
        }
        return ItemVipBinding.bind(view)
    }

    override fun setItems(lists: List<*>) {
        super.setItems(lists)
        // Unchecked cast: every element must be a PayItem.
        this.items1 = lists as List<PayItem>
        checkedStates.clear()
        // One false per item, so every row starts unchecked.
        lists.forEach { checkedStates.add(false) }
    }

    fun clearSelection() {
        selectedPosition = -1
        checkedStates.clear()
        // Rebuilt from items1 so the sizes still match. A full refresh is needed because any row
        // may have been checked.
        items1?.forEach { checkedStates.add(false) }
        notifyDataSetChanged()
    }


    @SuppressLint("UseCompatLoadingForDrawables", "UseCompatLoadingForDrawables")
    override fun bindView(view: View): ViewBinding {
        return ItemVipBinding.bind(view)
    }

    // 公开一个方法来更新选中位置
    fun selectPosition(position: Int) {
        // Selecting the current row again does nothing. The old row is unchecked before the new
        // one is set, so at most one entry is true.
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
