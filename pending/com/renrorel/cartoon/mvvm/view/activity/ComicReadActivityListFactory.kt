/*
 * Each call of this lambda returns a new, empty ArrayList of Any.
 */
package com.renrorel.cartoon.mvvm.view.activity

val ComicReadActivityListFactory = { ArrayList<Any>() }
