/*
 * Sets the state of the receiver activity's reader view model to 5.
 */
package com.renrorel.cartoon.mvvm.view.activity

private suspend fun ComicReadActivityInit3Receiver.setStateFive() {
    activity.readerViewModel().setState(5)
}
