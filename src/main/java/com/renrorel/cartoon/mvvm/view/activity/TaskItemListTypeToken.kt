package com.renrorel.cartoon.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.Task

// Gson type for parsing a list of task items
class TaskItemListTypeToken : TypeToken<List<Task.Item>>()
