package app.account

import androidx.lifecycle.ViewModel

/**
 * Main's view model: it remembers that the user closed Main's floating coupon (1), so a later
 * voucher broadcast does not show it again while Main lives.
 */
class MainViewModel : ViewModel() {
    var floatCouponClosed = 0
        private set

    fun onFloatCouponClosed(closed: Int) {
        floatCouponClosed = closed
    }
}
