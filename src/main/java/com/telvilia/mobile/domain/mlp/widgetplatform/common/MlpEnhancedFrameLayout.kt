/*
 * Sizes a FrameLayout from state set by two setters and read later in onMeasure. setAspectRatio
 * and setFixedSize each clear the other mode, so at most one of the ratio or the fixed width and
 * height is active. With neither active, measuring uses FrameLayout's default. Whenever a mode is
 * active, only the size of the incoming width spec is read, and the incoming height spec is
 * ignored.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ImageViewGroupView

/**
 * aspectRatio(가로/세로) 또는 고정 크기로 자신을 측정하는 FrameLayout.
 * 고정 크기가 가용 너비보다 크면 가용 너비에 맞춰 비율을 유지하며 줄인다.
 */
class MlpEnhancedFrameLayout : FrameLayout {
    private var fixedWidth: Int? = null
    private var fixedHeight: Int? = null
    private var aspectRatio: Float? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    fun setAspectRatio(ratio: Float) {
        fixedWidth = null
        fixedHeight = null
        aspectRatio = ratio
        // resetSize is called on each ImageViewGroupView child before the relayout below. Children
        // of any other type are left unchanged.
        children.forEach { if (it is ImageViewGroupView) it.resetSize() }
        requestLayout()
    }

    fun setFixedSize(width: Int, height: Int, isOverride: Boolean) {
        aspectRatio = null
        // When isOverride is false, the size goes onto each child's layout params instead, and
        // this layout measures with its parent's specs. This branch requests no layout itself.
        if (isOverride) {
            fixedWidth = width
            fixedHeight = height
        } else {
            fixedWidth = null
            fixedHeight = null
            children.forEach {
                it.layoutParams.width = width
                it.layoutParams.height = height
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        if (aspectRatio != null) {
            // Height follows the available width. For example, width 1080 and ratio 1.5 give
            // height 720, and any fraction is truncated by toInt.
            val targetHeight = (parentWidth.toFloat() / aspectRatio!!).toInt()
            val newWidthSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY)
            val newHeightSpec = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY)
            super.onMeasure(newWidthSpec, newHeightSpec)
        } else if (fixedWidth != null && fixedHeight != null) {
            // If the fixed size fits, it is used as is. Otherwise the width is clamped to the
            // parent and the height is scaled to match: fixed 400x300 in width 200 gives 200x150.
            if (parentWidth >= fixedWidth!!) {
                val newWidthSpec = MeasureSpec.makeMeasureSpec(fixedWidth!!, MeasureSpec.EXACTLY)
                val newHeightSpec = MeasureSpec.makeMeasureSpec(fixedHeight!!, MeasureSpec.EXACTLY)
                super.onMeasure(newWidthSpec, newHeightSpec)
            } else {
                val targetWidth = parentWidth
                val targetHeight = ((fixedHeight!!.toFloat() * targetWidth.toFloat()) / fixedWidth!!.toFloat()).toInt()
                val newWidthSpec = MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY)
                val newHeightSpec = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY)
                super.onMeasure(newWidthSpec, newHeightSpec)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
