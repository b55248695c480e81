/*
 * Caps a `ScrollView`'s height at `maxHeight`. The default of `Int.MAX_VALUE` means no cap.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class AutoHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {
    var maxHeight = Int.MAX_VALUE


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A second pass runs only when the content is too tall. For example, content of 900 with
        // `maxHeight` 600 is remeasured with at most 600.
        if (measuredHeight > maxHeight) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            )
        }
    }
}
