/*
 * A stateless supplier that returns a new empty ArrayList of ChapterList on each call. The single
 * shared instance can be reused, because no call changes it.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class ComicReadActivityOIKNGKJANIUU20240306Lambda2 :
    Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return ArrayList<ChapterList>()
    }

    companion object {
        @JvmField
        val instance: ComicReadActivityOIKNGKJANIUU20240306Lambda2 =
            ComicReadActivityOIKNGKJANIUU20240306Lambda2()
    }
}
