/*
 * When invoked, sets the activity view model's state to 5, reaching the activity through the outer
 * Init9 instance.
 */
package com.renrorel.cartoon.mvvm.view.activity

class ComicReadActivityBJIHEUINKV20240318Init9Action(private val outer:ComicReadActivityBJIHEUINKV20240318Init9) {
    suspend fun invoke() {
        outer.activity.viewModel.setState(5)
    }

}
