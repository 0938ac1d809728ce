/*
 * Returns a new empty ArrayList on each call, typed as Any.
 */
package com.renrorel.cartoon.mvvm.view.activity

/** 惰性初始化时创建一个空列表。 */
object ComicReadEmptyListFactory : () -> Any {
    override fun invoke(): Any {
        return ArrayList<Any?>()
    }
}
