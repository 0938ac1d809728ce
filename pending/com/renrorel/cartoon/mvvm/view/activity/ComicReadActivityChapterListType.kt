/*
 * Gson TypeToken that keeps the List<ChapterList> element type for deserialization.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.ChapterList

class ComicReadActivityChapterListType : TypeToken<List<ChapterList>>() {
}
