package app.core.event

import android.graphics.Bitmap
import android.os.Bundle

/**
 * The open-book event a Shelf comic tap posts: the cover's bitmap, its on-screen position and the
 * reader's extras. Main receives it and opens the book from there before the reader starts.
 */
class TransitionEvent(val bitmap: Bitmap, val x: Int, val y: Int, val bundle: Bundle)
