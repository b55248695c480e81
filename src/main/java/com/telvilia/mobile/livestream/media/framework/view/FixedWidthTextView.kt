/*
 * Lets a text change skip its layout pass when the previous and new text are both non-null, equal
 * in length, and the new text fits the current content width. setText sets layoutRequired before
 * delegating, so the requestLayout made inside super.setText either passes or returns early. The
 * flag is then cleared, so later requestLayout calls from anywhere else are dropped too.
 */
package com.telvilia.mobile.livestream.media.framework.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

open class FixedWidthTextView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var layoutRequired = true
    private var lastText: CharSequence? = null

    override fun requestLayout() {
        if (!layoutRequired) {
            return
        }
        super.requestLayout()
    }

    // 글자 수가 같고 측정된 너비 안에 들어가면 레이아웃 요청을 건너뜀
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        layoutRequired = (lastText == null || text == null || lastText?.length != text.length)
        paint?.let { paint ->
            if (!layoutRequired && text != null && paint.measureText(text, 0, text.length) > (measuredWidth - paddingLeft - paddingRight)) {
                layoutRequired = true
            }
        }
        super.setText(text, type)
        layoutRequired = false
    }
}
