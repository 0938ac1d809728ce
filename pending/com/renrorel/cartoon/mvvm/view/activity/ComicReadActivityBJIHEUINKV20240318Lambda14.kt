/*
 * Singleton factory that returns a new empty ArrayList on each call, so no two callers share one
 * list.
 */
package com.renrorel.cartoon.mvvm.view.activity

import kotlin.jvm.internal.Lambda

object ComicReadActivityBJIHEUINKV20240318Lambda14 : Lambda<ArrayList<Any>>(0), Function0<ArrayList<Any>> {

    override fun invoke(): ArrayList<Any> {
        return ArrayList()
    }
}
