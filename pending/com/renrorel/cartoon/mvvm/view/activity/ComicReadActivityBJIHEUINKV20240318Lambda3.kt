/*
 * Zero-argument callback: index 0 shows the activity's coupon, and index 1 calls showChapter with
 * currentChapter and targetChapter read at invocation time. Other indexes do nothing.
 */
package com.renrorel.cartoon.mvvm.view.activity

import kotlin.jvm.internal.Lambda

class ComicReadActivityBJIHEUINKV20240318Lambda3 @JvmOverloads constructor(
    private val index: Int,
    private val activity: ComicReadActivityBJIHEUINKV20240318
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                activity.showCoupon()

            }
            1 -> {
                activity.showChapter(activity.currentChapter, activity.targetChapter)
            }
        }

    }
}
