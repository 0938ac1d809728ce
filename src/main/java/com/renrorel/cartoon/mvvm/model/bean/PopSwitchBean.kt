package com.renrorel.cartoon.mvvm.model.bean

/** Whether a popup shows. */
class PopSwitchBean {
    var status = 0
}
