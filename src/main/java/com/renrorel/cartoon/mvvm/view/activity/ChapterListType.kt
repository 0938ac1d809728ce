/*
 * Captures List<ChapterList> as a Gson TypeToken, keeping its element type at runtime.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.ChapterList

internal class ChapterListType : TypeToken<List<ChapterList>>()
