/*
 * Captures Comic as a Gson TypeToken so its type survives to runtime.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.Comic

internal class ComicType : TypeToken<Comic>()
