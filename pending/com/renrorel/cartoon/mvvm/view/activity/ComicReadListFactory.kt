/*
 * Supplies a new empty ArrayList on every call, so callers never share a list.
 */
package com.renrorel.cartoon.mvvm.view.activity

object ComicReadListFactory : Function0<List<Any>>{
    override fun invoke(): List<Any> {
        return ArrayList()
    }
}
