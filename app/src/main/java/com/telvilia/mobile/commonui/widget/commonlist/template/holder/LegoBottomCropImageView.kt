/*
 * Sizes a bottom-crop image view so that width divided by height matches a configured ratio, and
 * falls back to the parent's measuring when no positive ratio is set. setWidthHeightRatio stores
 * the ratio in a private params holder, and onMeasure reads it on every pass to derive the free
 * dimension from whichever side is fixed by an EXACTLY spec or a MATCH_PARENT layout param.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.template.view.BottomCropImageView

/**
 * 이미지 하단을 기준으로 자르는 이미지 뷰
 * 가로/세로 비율을 설정할 수 있으며, 비율이 설정된 경우 그 비율에 맞게 크기를 계산함
 */
class LegoBottomCropImageView constructor(context: Context) : BottomCropImageView(context) {
    private var wkParams = LegoBottomCropImageViewParams()
    private var cropEnabled: Boolean = false

    fun setCropEnabled(enabled: Boolean) {
        this.cropEnabled = enabled
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A ratio of zero or below means no constraint, and this check also keeps the divisions
        // below from dividing by zero.
        if (wkParams.ratio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        var wkWidthSpec = widthMeasureSpec
        var wkHeightSpec = heightMeasureSpec

        // 크기가 EXACTLY일 경우, height를 지정한 ratio값에 맞게 재계산한다.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
            wkHeightSpec = View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(widthMeasureSpec) / wkParams.ratio).toInt(), View.MeasureSpec.EXACTLY)
        } else if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            val vw = View.resolveSize(View.MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec)
            val vh = (vw / wkParams.ratio).toInt()
            wkWidthSpec = View.MeasureSpec.makeMeasureSpec(vw, View.MeasureSpec.EXACTLY)
            wkHeightSpec = View.MeasureSpec.makeMeasureSpec(vh, View.MeasureSpec.EXACTLY)
        } else if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            wkWidthSpec = View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(heightMeasureSpec) * wkParams.ratio).toInt(), View.MeasureSpec.EXACTLY)
        } else if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            val vh = View.resolveSize(View.MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec)
            val vw = (vh * wkParams.ratio).toInt()
            wkHeightSpec = View.MeasureSpec.makeMeasureSpec(vh, View.MeasureSpec.EXACTLY)
            wkWidthSpec = View.MeasureSpec.makeMeasureSpec(vw, View.MeasureSpec.EXACTLY)
        }

        // If no branch matched, such as with both sides wrap-content, the original specs pass
        // through unchanged.
        super.onMeasure(wkWidthSpec, wkHeightSpec)
    }

    /**
     * This only stores the value, so it takes effect on the next measure pass.
     */
    fun setWidthHeightRatio(ratio: Float) {
        wkParams.ratio = ratio
    }

    private class LegoBottomCropImageViewParams constructor(
        var ratio: Float = 0f
    )
}
