/*
 * Supplies a fresh empty list on every call; callers never share one.
 */
package com.renrorel.cartoon.mvvm.view.activity

import java.util.ArrayList

object NewChapterList : () -> List<*> {
    override fun invoke(): List<*> = ArrayList<Any>()
}
