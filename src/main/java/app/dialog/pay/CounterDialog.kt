package app.dialog.pay

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CashierDeskAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.binding.ConstraintIconBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.CheckoutCounter
import com.renrorel.cartoon.mvvm.model.bean.PayItem

/**
 * The cashier: the ways to pay (`order/desk`) for one pay item. A tap picks a way; the pay button
 * hands its type, the item's id and the way's mini program id and path to onPayClick.
 */
class CounterDialog(val activity: Activity) {
    @JvmField
    val adapter = CashierDeskAdapter(activity)

    @JvmField
    var onPayClick: Function4<Int, String, String, String, Unit>? = null

    /** Taken off the item's price on the pay button. */
    @JvmField
    var couponAmount = 0

    private var payItem: PayItem? = null

    @JvmField
    val popup: AlertDialog = AlertDialog.Builder(activity)
        .setTitle(R.string.cashier_title)
        .setView(RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        })
        .setPositiveButton(R.string.pay_now) { _, _ -> pay() }
        .create()

    init {
        adapter.itemClickListener = BaseRecyclerAdapter.OnItemClickListener<ConstraintIconBinding, CheckoutCounter> { _, _, _, pos ->
            adapter.selectItem(pos)
        }
    }

    fun setData(counters: List<CheckoutCounter>) = adapter.setItems(counters)

    fun setPayItem(item: PayItem?) {
        payItem = item
        val price = item?.price?.toBigDecimalOrNull() ?: return
        val paid = (price - couponAmount.toBigDecimal()).max(java.math.BigDecimal("0.01"))
        popup.setMessage(activity.getString(R.string.cashier_price, item.title, paid.stripTrailingZeros().toPlainString()))
    }

    /** With no way picked yet, the first one is used. */
    private fun pay() {
        val counter = adapter.items.getOrNull(adapter.selectedPosition.coerceAtLeast(0)) ?: return
        onPayClick?.invoke(counter.type, payItem?.id ?: counter.id ?: "", counter.miniAppId ?: "", counter.path ?: "")
    }

    fun dismiss() = popup.dismiss()
}
