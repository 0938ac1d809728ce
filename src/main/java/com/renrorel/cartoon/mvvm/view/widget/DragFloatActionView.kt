/*
 * A draggable floating action button that can also tuck half of itself behind a side edge. It
 * inflates its layout into itself and routes touches on the two bound image views through onTouch.
 * onTouch snaps the view to the nearer side and back inside vertically, then passes the event to a
 * GestureDetector. hideToEdge and showFromEdge toggle the shared isExpanded flag: hiding works
 * only while expanded and flush with the left or right edge, and showing works only after a hide.
 * Parent size comes from onMeasure.
 */
package com.renrorel.cartoon.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.core.view.isVisible

import coil.load

import com.app.common.view.drag.listener.DragFloatGestureListener
import app.ui.binding.ViewDragFloatActionBinding
import com.renrorel.cartoon.R

/**
 * 支持悬浮按钮拖拽、贴边隐藏和显示功能
 */
class DragFloatActionView : FrameLayout, View.OnTouchListener {

    lateinit var mBinding: ViewDragFloatActionBinding
    private lateinit var gestureDetector: GestureDetector

    var clickIcon: (() -> Unit)? = null
    var clickClose: (() -> Unit)? = null
    var parentWidth = 0
    var parentHeight = 0

    /**
     * True while fully on screen; hideToEdge sets it false and showFromEdge sets it true, so
     * repeating either call does nothing.
     */
    private var isExpanded = true
    var lastTouchedView: View? = null
    var startX = 0F
    var startY = 0F

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is inflated without attaching, added as a child by hand, and then bound, so
        // the binding wraps that inflated root.
        val root = LayoutInflater.from(context).inflate(R.layout.view_drag_float_action, this, false)
        addView(root)
        mBinding = ViewDragFloatActionBinding.bind(root)
        gestureDetector = GestureDetector(context, DragFloatGestureListener(this))

        mBinding.iv.setOnTouchListener(this)
        mBinding.ivClose.setOnTouchListener(this)
    }

    fun setImageResource(imgUrl: String?) {
        mBinding.iv.load(imgUrl)
    }

    fun setCloseImageRes(resId: Int) {
        mBinding.ivClose.isVisible = true
        mBinding.ivClose.setImageResource(resId)
    }

    fun setImageResource(resId: Int) {
        mBinding.iv.setImageResource(resId)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        lastTouchedView = view
        startX = x
        startY = y

        val action = motionEvent.action
        // 如果手指离开屏幕时图片的中心点的X轴坐标小于父布局宽度一半，就把图片移动到屏幕左边， 反之则移动到屏幕右边
        // 判断是否抬起手指
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            val distanceX = getDistanceX()
            // A center left of the parent's middle snaps to x 0, and otherwise to parentWidth -
            // width; a center exactly at the middle leaves x alone.
            if (distanceX < 0) {
                animate().x(0f).setDuration(600).setInterpolator(OvershootInterpolator()).start()
            } else if (distanceX > 0) {
                animate().x((parentWidth - width).toFloat()).setDuration(600)
                    .setInterpolator(OvershootInterpolator()).start()
            }
            // Vertical snapping happens only when the view is partly outside the top or bottom
            // edge.
            val distanceY = getDistanceY()
            if (distanceY < 0) {
                animate().y(0f).setDuration(600).setInterpolator(OvershootInterpolator()).start()
            } else if (distanceY > 0) {
                animate().y((parentHeight - height).toFloat()).setDuration(600)
                    .setInterpolator(OvershootInterpolator()).start()
            }
        }
        return gestureDetector.onTouchEvent(motionEvent)
    }

    private fun getDistanceX(): Float {
        return x + width / 2f - parentWidth / 2f
    }

    private fun getDistanceY(): Float {
        // Example: parentHeight 1920, height 200 and y 1800 give center 1900, above 1820, so the
        // result is 80 and the view snaps to y 1720.
        val centerY = y + height / 2f
        val halfParentTop = height / 2f
        val halfParentBottom = parentHeight - height / 2f
        return if (centerY < halfParentTop) {
            centerY - halfParentTop
        } else if (centerY > halfParentBottom) {
            centerY - halfParentBottom
        } else {
            0f
        }
    }

    /**
     * 显示自己
     */
    fun showFromEdge() {
        // The side comes from the current center. Hidden on the left, x is -width/2, so the center
        // sits at 0, left of the middle, and the view slides to 0; otherwise it slides to
        // parentWidth - width. Alpha returns to 1 over the default duration.
        if (!isExpanded) {
            val isLeft = x + width / 2f < parentWidth / 2f
            if (isLeft) {
                animate().x(0f).setDuration(200).setInterpolator(LinearInterpolator()).start()
            } else {
                animate().x((parentWidth - width).toFloat()).setDuration(200)
                    .setInterpolator(LinearInterpolator()).start()
            }
            animate().alpha(1f).start()
            isExpanded = true
        }
    }

    /**
     * 隐藏自己到边缘，只露出一半
     */
    fun hideToEdge() {
        // Hides only from an exact edge position, where onTouch snaps the view; a view that is
        // mid-screen or still animating is left as it is.
        if (isExpanded && (x == 0f || x == (parentWidth - width).toFloat())) {
            // This local x shadows the view's x and holds its center; a zero center, or an
            // unmeasured parent whose middle is 0, ends the call.
            var x = x + width / 2f
            val centerScreenX = parentWidth / 2f
            if (x == 0f || centerScreenX == 0f) return
            // Example: width 160 on a 1080-wide parent moves a left hide to x -80 and a right hide
            // to x 1000, leaving 80 px visible either way at half opacity.
            val hidden = (width * 0.5f)
            if (x < centerScreenX) {
                animate().x(-hidden).setDuration(200).setInterpolator(LinearInterpolator()).start()
            } else {
                animate().x((parentWidth - hidden)).setDuration(200)
                    .setInterpolator(LinearInterpolator()).start()
            }
            animate().alpha(0.5f).start()
            isExpanded = false
        }
    }

    /**
     * Copies the parent's laid-out size on each measure pass; before the parent's first layout
     * both values are 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        (parent as ViewGroup).also {
            parentWidth = it.width
            parentHeight = it.height
        }
    }
}
