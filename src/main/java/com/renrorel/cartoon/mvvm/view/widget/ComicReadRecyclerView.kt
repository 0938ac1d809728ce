package com.renrorel.cartoon.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The reader's page list: a vertical RecyclerView whose pinch zoom the reader turns on ([setEnableScale]). */
class ComicReadRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    var scaleEnabled = false
        private set

    fun setEnableScale(enabled: Boolean) {
        scaleEnabled = enabled
    }
}
