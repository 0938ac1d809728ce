package com.shulin.tools.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The banner frame that bindings type; its paging members come with the screens that page it. */
class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
