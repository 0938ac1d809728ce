package com.renrorel.cartoon.mvvm.model.bean

/** A loaded ad object with the action that destroys it. */
class AdGroup<T> {
    var adObject: Any? = null
    var destroy: (() -> Unit)? = null
}
