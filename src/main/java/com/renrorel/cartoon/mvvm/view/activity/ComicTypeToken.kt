/*
 * Captures the Comic type for Gson through a subclassed TypeToken.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.Comic

class ComicTypeToken: TypeToken<Comic>()
