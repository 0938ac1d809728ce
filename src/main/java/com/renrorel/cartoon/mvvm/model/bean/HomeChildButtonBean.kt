package com.renrorel.cartoon.mvvm.model.bean

/** One shortcut of the Home feed's button row: its icon and label. */
class HomeChildButtonBean(val icon: Int, val name: String)
