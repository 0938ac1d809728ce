/*
 * Sets the reader view model's page state to 2 from the activity.
 */
package com.renrorel.cartoon.mvvm.view.activity

suspend fun ComicReadActivityUEOLKGNL240104.setReadStep2(){
    readViewModel.setPageState(2)
}
