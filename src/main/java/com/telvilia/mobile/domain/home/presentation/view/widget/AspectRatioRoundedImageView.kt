/*
 * An image view that, once given a positive width-to-height ratio, turns both measure specs into
 * EXACTLY sizes that keep that ratio, and measures like its parent class when the ratio is 0.
 * setAspectRatio stores the ratio and which side drives the other, and resetAspectRatio clears it;
 * both request a new layout only when a value actually changes. onMeasure picks the driving side
 * from whichever spec is EXACTLY and uses the stored preference only when both or neither are.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.foundation.view.RoundedImageView

class AspectRatioRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundedImageView(context, attrs, defStyleAttr) {
    /**
     * Width divided by height. It is always either 0, meaning no ratio, or a positive value,
     * because setAspectRatio turns non-positive input into a reset.
     */
    var aspectRatio = 0f
        private set
    /**
     * Decides which side is taken as given when both specs are EXACTLY or neither is; it is
     * ignored when exactly one spec is EXACTLY.
     */
    private var adjustBasedOnWidth = true

    fun resetAspectRatio() {
        if (aspectRatio != 0f) {
            aspectRatio = 0f
            requestLayout()
        }
    }

    fun setAspectRatio(value: Float, isWidthBased: Boolean) {
        if (value <= 0) {
            resetAspectRatio()
            return
        }
        // Skips requestLayout when neither the ratio nor the driving side changed, so binding the
        // same values again costs no layout pass.
        if (aspectRatio != value || adjustBasedOnWidth != isWidthBased) {
            aspectRatio = value
            adjustBasedOnWidth = isWidthBased
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        L.b(TAG_TO_LOG, "onMeasure called - aspectRatio: $aspectRatio, adjustBasedOnWidth: $adjustBasedOnWidth")

        if (aspectRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        var widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        var maxHeight = MeasureSpec.getSize(heightMeasureSpec)

        L.b(
            TAG_TO_LOG, "Input specs - width: ${MeasureSpec.toString(widthMeasureSpec)}, " +
                    "height: ${MeasureSpec.toString(heightMeasureSpec)}"
        )

        // Even with both sizes fixed by the parent, one side is recomputed from the other. For
        // example, a width of 300 with ratio 1.5 based on width gives a height of 200, whatever
        // height the parent asked for.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            if (adjustBasedOnWidth) {maxHeight = (maxWidth / aspectRatio).toInt()
            } else {maxWidth = (maxHeight * aspectRatio).toInt()}

        } else if (widthMode == MeasureSpec.EXACTLY) {
            maxHeight = (maxWidth / aspectRatio).toInt()

        } else if (heightMode == MeasureSpec.EXACTLY) {
            // For example, a height of 200 with ratio 1.5 gives a width of 300.
            maxWidth = (maxHeight * aspectRatio).toInt()

        } else if (adjustBasedOnWidth) {
            // An UNSPECIFIED side is treated as unbounded, while an AT_MOST size is kept as a cap.
            if (widthMode != MeasureSpec.AT_MOST) maxWidth = Int.MAX_VALUE
            if (heightMode != MeasureSpec.AT_MOST) maxHeight = Int.MAX_VALUE
            val calculatedHeight = (maxWidth / aspectRatio).toInt()
            L.b(TAG_TO_LOG, "Width-based calculation: $maxWidth x $calculatedHeight")

            // If the derived height exceeds the cap, the height is kept and the width shrinks
            // instead. For example, caps of 600 x 300 with ratio 1.5 give a height of 400, which
            // is over 300, so the width becomes 450.
            if (calculatedHeight <= maxHeight) {
                maxHeight = calculatedHeight
            } else {
                maxWidth = (maxHeight * aspectRatio).toInt()
            }

        } else {
            if (widthMode != MeasureSpec.AT_MOST) maxWidth = Int.MAX_VALUE
            if (heightMode != MeasureSpec.AT_MOST) maxHeight = Int.MAX_VALUE
            val calculatedWidth = (maxHeight * aspectRatio).toInt()
            L.b(TAG_TO_LOG, "Height-based calculation: $calculatedWidth x $maxHeight")

            // Mirror of the width-based case: a width that goes over its cap is clamped, and the
            // height is derived back from it.
            if (calculatedWidth <= maxWidth) {
                maxWidth = calculatedWidth
            } else {
                maxHeight = (maxWidth / aspectRatio).toInt()
            }
        }

        // Both sizes are passed as EXACTLY, so the parent class measures at exactly the
        // ratio-keeping size.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
        )
        L.b(TAG_TO_LOG, "Final measured dimensions: $measuredWidth x $measuredHeight")
    }

    companion object {
        private const val TAG_TO_LOG = "AspectRatioRoundedImageView"
    }
}
