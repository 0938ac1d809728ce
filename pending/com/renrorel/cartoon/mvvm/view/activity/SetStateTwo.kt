/*
 * Sets the state of the receiver activity's reader view model to 2.
 */
package com.renrorel.cartoon.mvvm.view.activity

private suspend fun ComicReadActivityInit3Receiver.setStateTwo() {
    activity.readerViewModel().setState(2)
}
