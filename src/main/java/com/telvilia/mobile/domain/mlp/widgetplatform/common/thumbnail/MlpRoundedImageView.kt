/*
 * Makes an image view that can force its measured size to a fixed width and height, scaling both
 * down together when the parent offers less width. setSizeConstraint either stores the size for
 * onMeasure or writes it straight into layoutParams, and then asks for a new layout so the choice
 * takes effect on the next measure pass.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common.thumbnail

import android.content.Context
import android.util.AttributeSet
import com.telvilia.mobile.rds.foundation.view.RoundedImageView

/**
 * 최대 크기와 비율을 지정할 수 있는 RoundedImageView
 */
class MlpRoundedImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RoundedImageView(context, attrs, defStyleAttr) {

    // 이미지 사이즈 조건.
    private var ratioWidth: Int? = null
    /**
     * Both stay null until setSizeConstraint is called with removePlaceHolder true, and onMeasure
     * uses them only when both are set and positive.
     */
    private var ratioHeight: Int? = null

    fun setSizeConstraint(width: Int, height: Int, removePlaceHolder: Boolean) {
        // true 이면 비율 조건으로, false 이면 layoutParams 크기로 적용.
        if (removePlaceHolder) {
            // A zero or negative value is stored as null, which sends onMeasure back to the
            // default measuring.
            ratioWidth = if (width > 0) width else null
            ratioHeight = if (height > 0) height else null
        } else {
            // The stored size is cleared so that a size from an earlier call cannot override the
            // layoutParams size. If layoutParams is still null, the given size is dropped.
            ratioWidth = null
            ratioHeight = null
            layoutParams?.let {
                it.width = width
                it.height = height
            }
        }

        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = ratioWidth
        val height = ratioHeight
        if (width == null || height == null || width <= 0 || height <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
            // Example with a 300x200 size: a 400px spec measures exactly 300x200, while a 150px
            // spec measures 150 by 150*200/300 = 100.
            if (measuredWidth >= width) {
                super.onMeasure(
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
            } else {
                val measuredHeight = ((measuredWidth * height) / width.toFloat()).toInt()
                super.onMeasure(
                        MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
                )
            }
        }
    }
}
