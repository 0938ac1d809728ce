package com.renrorel.cartoon.mvvm.model.bean

/**
 * One row of the Mine tab's menu (MyFragmentAdapter): its icon and title, and the subtitle, the
 * subtitle's background and the unread dot that MineFragment changes.
 */
class MyFragmentItem(
    var title: String,
    var subTitle: String? = null,
    var icon: Int = 0,
    var subBg: Int? = null,
    var dotVisibility: Int? = null,
)
