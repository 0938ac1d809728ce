/*
 * Sets the reader view model's page state to 5 from the activity.
 */
package com.renrorel.cartoon.mvvm.view.activity

suspend fun ComicReadActivityUEOLKGNL240104.setReadStep5(){
    readViewModel.setPageState(5)
}
