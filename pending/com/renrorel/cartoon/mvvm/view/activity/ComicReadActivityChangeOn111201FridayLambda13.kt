/*
 * Builds a new, empty ArrayList each time it is called.
 */
package com.renrorel.cartoon.mvvm.view.activity

internal val ComicReadActivityChangeOn111201FridayLambda13 = { ArrayList<Any?>() }
