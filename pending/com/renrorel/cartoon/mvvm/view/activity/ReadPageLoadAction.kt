/*
 * Dispatches on kind when invoked with no arguments. For kinds 0 and 1, target must be the read
 * activity or the cast fails.
 */
package com.renrorel.cartoon.mvvm.view.activity

// 按类型刷新页面，或按当前章节与页码重新加载章节
class ReadPageLoadAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as ComicReadActivityKMNLVAKJ20240222).refreshPages()
            1 -> (target as ComicReadActivityKMNLVAKJ20240222).loadChapter(target.chapterIndex, target.pageIndex)
            else -> throw NullPointerException()
        }
    }
}
