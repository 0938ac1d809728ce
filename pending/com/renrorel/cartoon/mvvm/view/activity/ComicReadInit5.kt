package com.renrorel.cartoon.mvvm.view.activity

// Coroutine body launched from init.
internal suspend fun ComicReadActivityIWUINVB20240221.initSecondStatus() {
    // Status 5 is set only when this coroutine runs, not synchronously in init.
    controller.setStatus(5)
}
