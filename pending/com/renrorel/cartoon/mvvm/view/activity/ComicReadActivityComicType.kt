/*
 * Gson TypeToken that carries the Comic type for JSON deserialization.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.Comic

class ComicReadActivityComicType : TypeToken<Comic>() {
}
