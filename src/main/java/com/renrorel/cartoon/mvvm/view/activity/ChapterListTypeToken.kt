package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.ChapterList

// Gson type for parsing a list of chapters
class ChapterListTypeToken : TypeToken<List<ChapterList>>()
