/*
 * Adds a width cap to FlexboxLayout by rewriting the width measure spec before the normal flexbox
 * measuring runs. The cap is off until setMaxWidth sets it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexboxLayout

class MaxWidthFlexboxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Int.MAX_VALUE means no cap, and onMeasure then passes the width spec on unchanged.
     */
    private var maxWidth: Int = Int.MAX_VALUE

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var adjustedWidthMeasureSpec = widthMeasureSpec

        // An unbounded width becomes AT_MOST the cap, so the layout can be narrower than the cap
        // but never wider.
        if (modeWidth == MeasureSpec.UNSPECIFIED) {
            if (maxWidth != Int.MAX_VALUE) {
                adjustedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
            }
        } else {
            // A bounded width above the cap keeps its mode but drops to the cap; for example,
            // AT_MOST 800 with a cap of 600 becomes AT_MOST 600.
            if (widthSize > maxWidth) {
                adjustedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, modeWidth)
            }
        }
        super.onMeasure(adjustedWidthMeasureSpec, heightMeasureSpec)
    }
    fun setMaxWidth(maxWidth: Int) {
        // Only a changed value triggers a new layout.
        if (this.maxWidth != maxWidth) {
            this.maxWidth = maxWidth
            requestLayout()
        }
    }
}
