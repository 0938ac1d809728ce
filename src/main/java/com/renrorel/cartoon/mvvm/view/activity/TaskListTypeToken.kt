/*
 * Keeps the generic List<Task.Item> type at runtime, so Gson can deserialize typed lists.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.Task

class TaskListTypeToken : TypeToken<List<Task.Item>>()
