/*
 * Image view whose height follows its width at a ratio given as a "w:h" string, with optional
 * solid color background and foreground layers. setWidthHeightRatio parses the ratio and requests
 * a new layout only when a part changes, and onMeasure turns the width into the matching height.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.template

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import kotlin.math.roundToInt

/**
 * 썸네일 이미지 뷰
 *
 * 실제 보여지는 영역을 설정에 따라 남긴다.
 */
class ProductThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var widthRatio = 1f
    private var heightRatio = 1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        val mode = MeasureSpec.getMode(widthMeasureSpec)

        // The height spec reuses the width's size and mode; e.g. width 300 with ratio 3:4 gives
        // 300 / 3 * 4 = 400.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec((size / widthRatio * heightRatio).roundToInt(), mode)
        )
    }

    /**
     * A null string or a missing part counts as 1, so null gives 1:1; a part that is not a number
     * makes toFloat throw.
     */
    fun setWidthHeightRatio(ratio: String?) {
        val split = ratio?.split(":")
        val w = split?.getOrNull(0)?.toFloat() ?: 1f
        setWidthRatio(w)
        val h = split?.getOrNull(1)?.toFloat() ?: 1f
        setHeightRatio(h)
    }

    private fun setHeightRatio(ratio: Float) {
        if(heightRatio == ratio) return;

        heightRatio = ratio
        requestLayout()
    }

    private fun setWidthRatio(ratio: Float) {
        if(widthRatio == ratio) return;

        widthRatio = ratio
        requestLayout()
    }

    fun applyBackground(vo: ImageVO?) {
        // Null or empty clears the background; a color that fails to parse passes a null drawable
        // to WidgetUtil.
        if (vo?.background.isNullOrEmpty()) {
            setBackground(null)
        } else {
            vo?.let {
                val color = it.background?.parseColorOrNull()
                val drawable = color?.let { ColorDrawable(it.toInt()) }
                WidgetUtil.setBackgroundDrawable(this, drawable)
            }
        }
    }

    fun applyForeground(s: String?) {
        // Same rule as applyBackground, applied to the foreground layer.
        if (s.isNullOrEmpty()) {
            setForeground(null)
        } else {
            val color = s?.parseColorOrNull()
            val drawable = color?.let { ColorDrawable(it.toInt()) }
            WidgetUtil.setForegroundDrawable(this, drawable)
        }
    }
}
