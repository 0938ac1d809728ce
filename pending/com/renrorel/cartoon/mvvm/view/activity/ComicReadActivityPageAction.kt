/*
 * Callback that runs one of two actions on the reading activity, chosen by kind. Any other kind
 * throws NullPointerException.
 */
package com.renrorel.cartoon.mvvm.view.activity

// 0：刷新优惠券；1：按当前偏移重新加载当前章节
class ComicReadActivityPageAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> (target as ComicReadActivitySHOIEHHS231225).refreshVoucher()
            1 -> {
                val that = target as ComicReadActivitySHOIEHHS231225
                // Unlike the chapter loader, this keeps the current chapterOffset instead of
                // restarting at 0.
                that.goToChapter(that.currentChapter,that.chapterOffset)
            }
            else -> throw NullPointerException()
        }
    }
}
