/*
 * Two small callbacks for setting up the reading page, picked by index. Index 0 shows the page
 * list, index 1 sets the page from the current and start pages, and other indexes do nothing.
 */
package com.renrorel.cartoon.mvvm.view.activity

/**
 * 阅读页初始化时的轻量回调：index 0 显示页面列表，index 1 以当前页和起始页设置页面。
 */
class ComicReadInitAction(private val index: Int, private val owner: Any) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                (owner as ComicReadActivityKGHNMGIU231213).showPageList()
            }
            1 -> {
                val a = owner as ComicReadActivityKGHNMGIU231213
                a.setPage(a.currentPage, a.startPage)
            }
        }
    }
}
