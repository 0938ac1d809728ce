package com.renrorel.cartoon.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of the category page and the free list (their bindings name it): a plain RecyclerView,
 * as nothing calls more on it.
 */
open class SpaceRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
