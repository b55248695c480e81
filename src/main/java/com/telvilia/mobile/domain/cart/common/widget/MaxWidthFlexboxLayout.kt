package com.telvilia.mobile.domain.cart.common.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexboxLayout

/**
 * 최대 너비를 제한하는 FlexboxLayout.
 * width=wrap_content or match_parent 에서 최대 너비 제한하도록 합니다.
 */

class MaxWidthFlexboxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Int.MAX_VALUE means no limit until setMaxWidth is called.
     */
    private var maxWidth = Int.MAX_VALUE

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)

        when (MeasureSpec.getMode(widthMeasureSpec)) {
            // 부모가 너비 제한을 주지 않을 때 => maxWidth 까지 AT_MOST 모드로 제한
            MeasureSpec.UNSPECIFIED -> {
                // Int.MAX_VALUE 는 기본값(제한 없음)이어서 모드를 바꾸지 않습니다.
                val updatedWidthMeasureSpec = if (maxWidth != Int.MAX_VALUE) {
                    MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
                } else {
                    widthMeasureSpec
                }
                super.onMeasure(updatedWidthMeasureSpec, heightMeasureSpec)
            }
            // AT_MOST 모드나 EXACTLY 모드: 요청 너비가 maxWidth 보다 크면 같은 모드로 줄입니다
            else -> {
                val mode = MeasureSpec.getMode(widthMeasureSpec)
                // The parent's mode is kept and only the size is capped. EXACTLY 1080 with
                // maxWidth 600 becomes EXACTLY 600, while AT_MOST 400 is left as is.
                val updatedWidthMeasureSpec = if (width > maxWidth) {
                    MeasureSpec.makeMeasureSpec(maxWidth, mode)
                } else {
                    widthMeasureSpec
                }
                super.onMeasure(updatedWidthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    fun setMaxWidth(width: Int) {
        // This requests a relayout only on a real change, so repeated equal values trigger no
        // remeasure.
        if (maxWidth != width) {
            maxWidth = width
            requestLayout()
        }
    }
}
