package com.renrorel.cartoon.mvvm.view.activity

// Coroutine body launched from init.
internal suspend fun ComicReadActivityIWUINVB20240221.initFirstStatus() {
    // Status 2 is set only when this coroutine runs, not synchronously in init.
    controller.setStatus(2)
}
