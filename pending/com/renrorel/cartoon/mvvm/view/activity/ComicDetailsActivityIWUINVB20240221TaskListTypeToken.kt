/*
 * Lets Gson deserialize a JSON array into List<Task.Item>.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.Task

class ComicDetailsActivityIWUINVB20240221TaskListTypeToken : TypeToken<List<Task.Item>>()
