/*
 * Adapts a TextView for rich text so that tapping a ClickableSpan fires it. A custom
 * LinkMovementMethod is installed only when the spannable has clickable parts and no movement
 * method is set yet.
 */
package com.telvilia.mobile.commonui.widget.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.telvilia.mobile.rds.extension.util.TextViewRichTextContainerAdapter

class TruncatingRichTextContainerAdapter(
    private val textView: AppCompatTextView, private val truncatable: Boolean
) : TextViewRichTextContainerAdapter(textView, truncatable) {

    override fun onSpannableIsClickable() {
        // An existing movement method is kept, so one set elsewhere is not replaced.
        if (textView.movementMethod == null) {
            textView.movementMethod = TruncatingLinkMovementMethod()
        }
    }

    private class TruncatingLinkMovementMethod : LinkMovementMethod() {
        /**
         * Handles only ACTION_DOWN and ACTION_UP without calling super; any other action returns
         * false so the touch is not consumed here.
         */
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.action

            if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN
            ) {
                var x = event.x.toInt()
                var y = event.y.toInt()

                // Converts the touch point into layout coordinates by removing padding and adding
                // scroll; for example, x=50 with 16 left padding and scrollX 0 gives 34.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout ?: return false
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                val link = buffer.getSpans(off, off, ClickableSpan::class.java)

                // A DOWN on a span returns true to claim the gesture, and only the UP clicks the
                // first span at that offset.
                if (link.isEmpty()) return false
                if (action == MotionEvent.ACTION_UP) link[0]?.onClick(widget)
                return true
            }
            return false
        }
    }
}
