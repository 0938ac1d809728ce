/*
 * A no-argument function object that starts ServiceChatActivityChangeOn111201Friday through
 * ActivityStarter when invoked.
 */
package com.renrorel.cartoon.mvvm.view.activity

import common.tools.android.util.launch.ActivityStarter

object OpenServiceChat : (() -> Unit) {
    override fun invoke() {
        ActivityStarter.startActivity(ServiceChatActivityChangeOn111201Friday::class.java)
    }
}
