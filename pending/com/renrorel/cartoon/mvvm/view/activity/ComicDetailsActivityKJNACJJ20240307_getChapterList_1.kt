/*
 * Subclassing TypeToken keeps the generic type List<ChapterList>, so Gson can turn a JSON array
 * into that list.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.ChapterList

class ComicDetailsActivityKJNACJJ20240307_getChapterList_1: TypeToken<List<ChapterList>>()
