/*
 * Sizes an image view so its height follows its measured width by a width:height ratio given as a
 * string, and can lay a solid overlay color over it as a foreground. setWidthHeightRatio parses
 * both parts, any changed part requests a new layout, and onMeasure then derives the height spec
 * from the width spec.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import kotlin.math.roundToInt

class AspectImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var heightRatio = 1f
    private var widthRatio = 1f

    private fun setHeightRatio(ratio: Float) {
        if (heightRatio != ratio) {
            heightRatio = ratio
            requestLayout()
        }
    }

    private fun setWidthRatio(ratio: Float) {
        if (widthRatio != ratio) {
            widthRatio = ratio
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is width divided by widthRatio times heightRatio; for "16:9" and a width of 320
        // px this gives 320 / 16 * 9 = 180. The width spec's mode is reused for the height.
        width = (width / widthRatio * heightRatio).roundToInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, mode))
    }

    fun setOverlayColor(color: String?) {
        if (color != null) {
            // A color string that parses to null clears the foreground, the same as a null color.
            WidgetUtil.applyForeground(this, color.parseColorOrNull()?.toInt()?.let { ColorDrawable(it) })
        } else {
            WidgetUtil.applyForeground(this, null)
        }
    }

    fun setWidthHeightRatio(ratio: String?) {
        val list = ratio?.split(":")
        this.setWidthRatio(list?.getOrNull(0)?.toFloat() ?: 1.0f)
        this.setHeightRatio(list?.getOrNull(1)?.toFloat() ?: 1.0f)

    }
}
