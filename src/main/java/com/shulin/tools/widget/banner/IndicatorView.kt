package com.shulin.tools.widget.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of dots, one per banner page; the current page's dot is white, the others grey (or the
 * colours given by [setSelectColor] and [setColor]).
 */
class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var count = 0
    private var selected = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var color = Color.GRAY
    private var selectColor = Color.WHITE

    fun setColor(color: Int) {
        this.color = color
        invalidate()
    }

    fun setSelectColor(color: Int) {
        selectColor = color
        invalidate()
    }

    /**
     * Follows a drag between two pages: [offset] is the part of the way still left from [from]
     * to [to] (1 at [from], 0 at [to]); the nearer page's dot is the current one.
     */
    fun animateTo(from: Int, to: Int, offset: Float) = select(if (offset < 0.5f) to else from)

    fun setCount(count: Int) {
        if (this.count != count) {
            this.count = count
            invalidate()
        }
    }

    fun select(position: Int) {
        selected = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (count == 0) return
        val radius = height / 2f
        val step = radius * 3
        var x = (width - step * (count - 1)) / 2f
        for (i in 0 until count) {
            paint.color = if (i == selected) selectColor else color
            canvas.drawCircle(x, radius, radius, paint)
            x += step
        }
    }
}
