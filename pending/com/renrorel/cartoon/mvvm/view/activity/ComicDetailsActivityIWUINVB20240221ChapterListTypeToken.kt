/*
 * Lets Gson parse a JSON array into List<ChapterList> despite generic erasure.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.ChapterList

class ComicDetailsActivityIWUINVB20240221ChapterListTypeToken : TypeToken<List<ChapterList>>()
