/*
 * Adds an optional width/height ratio to LinearLayout measurement. When the stored ratio is
 * positive, both measure specs are recomputed by SduiLayoutUtils.resolveMeasureSpecs from the
 * current layout params before LinearLayout measures its children. setWidthHeightRatio only
 * records the ratio, which onMeasure uses from the next pass.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.widget.commonlist.template.extra.LegoExtraLayoutParams
import com.telvilia.mobile.commonui.widget.commonlist.template.extra.SduiLayoutUtils

internal class SduiLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private var extraLayoutParams = LegoExtraLayoutParams()

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Zero or negative disables the ratio path, leaving the original specs in force.
        if (extraLayoutParams.ratio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val (newWidthMeasureSpec, newHeightMeasureSpec) =
                SduiLayoutUtils.resolveMeasureSpecs(
                    widthMeasureSpec,
                    heightMeasureSpec,
                    layoutParams,
                    extraLayoutParams,
                )

            super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
        }
    }

    fun setWidthHeightRatio(ratio: Float) {
        extraLayoutParams.ratio = ratio
    }
}
