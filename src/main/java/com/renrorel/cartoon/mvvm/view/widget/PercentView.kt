/*
 * Draws a grey track across the whole view, then covers its left part with a pink fill as wide as
 * the percentage set through setPosition.
 */
package com.renrorel.cartoon.mvvm.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A horizontal progress bar: [setPosition] fills it to a percentage (0 to 100). */
class PercentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val track = Paint().apply { color = Color.parseColor("#EEEEEE") }
    private val fill = Paint().apply { color = Color.parseColor("#FF4F6D") }

    /** The filled percentage. */
    var position = 0
        private set

    fun setPosition(percent: Int) {
        // Clamps out-of-range input, so 150 gives 100 and -5 gives 0.
        position = percent.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), track)
        // Dividing by 100f keeps the fraction: at width 300 and position 40 the fill ends at 120.
        canvas.drawRect(0f, 0f, width * position / 100f, height.toFloat(), fill)
    }
}
