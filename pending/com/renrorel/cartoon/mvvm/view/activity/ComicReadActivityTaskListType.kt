/*
 * Gson TypeToken that keeps the List<Task.Item> element type despite generic erasure.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.Task

class ComicReadActivityTaskListType : TypeToken<List<Task.Item>>() {
}
