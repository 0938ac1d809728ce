/*
 * Captures List<Task.Item> as a full generic type so Gson can deserialize into it.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.Task

class TaskListToken : TypeToken<List<Task.Item>>()
