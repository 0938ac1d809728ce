/*
 * Rewrites a text view once after layout: the pre-draw callback reads where the third line starts.
 * It then either cuts the text and adds a tail that expands it, or bolds the whole text when it
 * fits. Both branches bump the shared counter, which stops later pre-draws from repeating the
 * work.
 */
package app.comic.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.renrorel.cartoon.mvvm.view.activity.ReimburseActivityOINWAS20240226
import kotlin.jvm.internal.Ref

/**
 * On the first draw, cuts the text before its third line and appends a clickable " ...”更多" tail.
 */
class StretchTextPreDrawListener(
    private val activity: ReimburseActivityOINWAS20240226,
    private val pageCounter: Ref.IntRef,
    private val fullText: String
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (pageCounter.element == 0) {
            if (fullText.length > 4) {
                val layout = activity.binding.tvStretch.layout
                // Offset where the third line begins; at or past the text length means two lines
                // hold everything.
                var lineEnds =
                    layout.getLineStart(2)
                if (lineEnds < fullText.length) {
                    // Backs off 5 characters to make room for the 7-character tail. Example: the
                    // third line starts at 60 and the text is 100 long, so it cuts at 55, str is
                    // 62 long, bold covers 4..60, and the color and click spans cover 60..62.
                    lineEnds -= 5
                    val str: String = (fullText.substring(0, lineEnds)
                            + " ...\u201d\u66f4\u591a")
                        .toString()
                    val tvs = SpannableString(str)
                    tvs.setSpan(StyleSpan(Typeface.BOLD), 4, str.length - 2, SPAN_INCLUSIVE_EXCLUSIVE)
                    tvs.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                activity.getActivity(),
                                2131034165
                            )
                        ), str.length - 2, str.length, SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    tvs.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                activity.expandText(fullText)
                            }

                            // Left empty so ClickableSpan's default link color and underline are
                            // not applied, keeping the color set by the span above.
                            override fun updateDrawState(ds: TextPaint) {}
                        },
                        str.length - 2,
                        str.length,
                        SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    activity.binding.tvStretch.setText(tvs)
                    activity.binding.tvStretch.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            activity.expandText(fullText)
                        }
                    })
                    pageCounter.element++
                } else {
                    pageCounter.element++
                    val tvs = SpannableString(fullText)
                    tvs.setSpan(StyleSpan(Typeface.BOLD), 4, fullText.length, SPAN_INCLUSIVE_EXCLUSIVE)
                    activity.binding.tvStretch.setText(tvs)
                }
            }
        }
        // Returning true lets this frame draw; the listener stays registered, so every later
        // pre-draw passes through here.
        return true
    }

}
