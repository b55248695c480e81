/*
 * A RecyclerView that caps its own height once more than six item views are attached, so that a
 * long option list scrolls inside a fixed window.
 */
package com.telvilia.mobile.commonui.widget.parts.optiontable

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.foundation.util.view.Dp

class OptionTableItemListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        // With more than six rows, fix the height to six and a half rows (measured from the first child) plus 5dp
        if (childCount > 6) {
            // Only the first child is measured, with an unspecified height so that it reports its
            // natural height, and the cap treats every row as that tall.
            val childView = getChildAt(0)
            childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            // Example: a 100px child with 14px top and bottom margins gives 128 × 6.5 = 832px,
            // plus 5dp, as an exact height, and toInt drops any fraction.
            heightSpec = MeasureSpec.makeMeasureSpec(
                (((childView.measuredHeight + ((childView.layoutParams as? MarginLayoutParams)?.topMargin
                    ?: 0) + ((childView.layoutParams as? MarginLayoutParams)?.bottomMargin
                    ?: 0)) * 6.5).toInt()) + Dp.toPixels(5, context),
                MeasureSpec.EXACTLY
            )
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
