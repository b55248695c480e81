/*
 * A text view that, given a resizeText callback, searches once for a value at which no line is
 * ellipsized, and records its size for DcoView.
 */
package com.telvilia.mobile.ads.dco.ui.component

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.ads.dco.ui.DcoView

class DcoLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), DcoView {

    var resizeText: ((Float) -> Unit)? = null
    override var productView: DcoView? = null
    override var logging: HashMap<String, Any>? = null
    override var actualWidth: Int? = null
    override var actualHeight: Int? = null
    private var resizeStart: Boolean = false

    /**
     * True when any laid-out line has ellipsized characters; before the first layout there is no
     * layout, so the answer is false.
     */
    private fun isEllipsized(): Boolean  =
        layout?.run {
            (0 until lineCount).any { layout.getEllipsisCount(it) > 0 }
        } ?: false

    // Binary search for the largest step (size = step / 5) at which the text is not ellipsized
    private fun resize() {
        // Steps 0 to 50 map to 0.0 to 10.0 in 0.2 increments, and the first probe is step 25
        // (5.0). An ellipsized probe moves the search up, a clean one is kept while the search
        // moves down. If every probe ellipsizes, result stays 51 and 10.2 is applied.
        var low = 0
        var high = 50
        var result = 51

        while (low <= high) {
            val mid = (low + high) / 2
            resizeText?.let { it(mid.toFloat() / 5.toFloat()) }
            if (isEllipsized()) {
                low = mid + 1
            } else {
                result = mid
                high = mid - 1
            }
        }
        resizeText?.let { it(result.toFloat() / 5.toFloat()) }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (resizeText != null && !resizeStart && isEllipsized()) {
            // Set before resizing and never cleared, so the search runs at most once per instance.
            resizeStart = true
            resize()
        }
        actualHeight = measuredHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the first measure pass fills these; later, onDraw overwrites actualHeight with each
        // new measured height.
        if (actualWidth == null) {
            actualWidth = measuredWidth
        }
        if (actualHeight == null) {
            actualHeight = measuredHeight
        }
    }
}
