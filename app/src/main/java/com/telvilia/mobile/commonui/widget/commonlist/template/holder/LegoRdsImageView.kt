/*
 * An image view that can keep a fixed width-to-height ratio by working out one side from the other
 * while it is measured. setWidthHeightRatio stores the ratio in params, and onMeasure reads it on
 * every layout pass. The width is checked first: an exact or match-parent width sets the height.
 * Only when neither applies is the height used to set the width. A ratio of zero or less leaves
 * measuring as it is.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.appcompat.widget.AppCompatImageView

class LegoRdsImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Holds the ratio as width divided by height; it starts at 0, which turns the ratio logic off.
     */
    private class LegoRdsImageViewParams (
        var ratio: Float = 0f
    )

    private var ratioEnabled: Boolean = false
    private var params: LegoRdsImageViewParams = LegoRdsImageViewParams()

    fun setRatioEnabled(enabled: kotlin.Boolean) {
        this.ratioEnabled = enabled
    }

    fun setWidthHeightRatio(f: Float) {
        params.ratio = f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        // This also covers a negative ratio, so dividing by params.ratio below never sees zero.
        if (params.ratio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val newWidth: Int
            val newHeight: Int
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
                // The height is the exact width divided by the ratio, cut down to an Int: for
                // example, width 300 with ratio 1.5 gives height 200. The width spec keeps its
                // mode.
                newHeight = (MeasureSpec.getSize(widthMeasureSpec) / params.ratio).toInt()
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            } else if (layoutParams.width == LayoutParams.MATCH_PARENT) {
                // resolveSize takes the spec size for AT_MOST and EXACTLY specs, so a match-parent
                // width under AT_MOST 400 becomes exactly 400. It then sets both sides as EXACTLY.
                newWidth = View.resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec)
                newHeight = (newWidth / params.ratio).toInt()
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY)
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                // The width is the exact height times the ratio: for example, height 200 with
                // ratio 1.5 gives width 300.
                newWidth = (MeasureSpec.getSize(heightMeasureSpec) * params.ratio).toInt()
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY)
            } else if (layoutParams.height == LayoutParams.MATCH_PARENT) {
                newHeight = View.resolveSize(MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec)
                newWidth = (newHeight * params.ratio).toInt()
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY)
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            }

            // When no branch matched, such as wrap_content on both sides, the original specs pass
            // through, so the ratio has no effect.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
