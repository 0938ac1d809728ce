/*
 * Switches the activity's mode controller to mode 2 as an init step.
 */
package com.renrorel.cartoon.mvvm.view.activity

internal suspend fun ComicReadActivityOIKNGKJANIUU20240306Init6.runStep1() {
    activity.modeController().setMode(2)
}
