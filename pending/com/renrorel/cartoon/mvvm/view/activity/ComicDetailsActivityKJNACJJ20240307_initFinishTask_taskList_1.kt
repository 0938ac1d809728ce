/*
 * Subclassing TypeToken keeps the generic type List<Task.Item>, so Gson can turn a JSON array into
 * that list.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.Task

class ComicDetailsActivityKJNACJJ20240307_initFinishTask_taskList_1: TypeToken<List<Task.Item>>()
