/*
 * Forwards spring-layout overscroll distances of zero or more to the default EventBus as an
 * ErrorEvent; negative distances are dropped.
 */
package com.renrorel.cartoon.mvvm.view.fragment

import app.core.event.ErrorEvent
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import org.greenrobot.eventbus.EventBus

class OverscrollListener : SpringLayout.OnOutOfBoundsListener {
    override fun onOutOfBounds(distance: Float) {
        if (distance >= 0) {
            EventBus.getDefault().post(ErrorEvent(125, distance))
        }
    }
}
