package com.telvilia.mobile.domain.search.presentation.view.util

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * Int.MIN_VALUE is never a measured height, so it marks a failed measurement.
 */
const val INVALID_HEIGHT = Int.MIN_VALUE

/**
 * View의 높이를 측정하여 반환. (px 단위)
 *
 * @return View의 높이. (단위: px)
 *         View의 가로 길이가 MATCH_PARENT 이면서 부모가 ViewGroup이 아니거나
 *         부모의 넓이가 0 이하인 경우 INVALID_HEIGHT를 반환.
 */
fun View.measureHeight(): Int {
    // layoutParams가 없는 경우 기본(WRAP_CONTENT)값으로 간주
    val layoutWidth = layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT

    when (layoutWidth) {
        ViewGroup.LayoutParams.WRAP_CONTENT -> {
            // Neither size is constrained, so the height is what the content needs at its natural
            // width.
            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        }
        // MATCH_PARENT 인 경우만 부모 ViewGroup의 넓이를 이용하여 measure를 진행
        ViewGroup.LayoutParams.MATCH_PARENT -> {
            // MATCH_PARENT needs the parent's width. Without a ViewGroup parent, or before the
            // parent is laid out (width 0), the view is not measured.
            val widthOfParentView = (parent as? ViewGroup)?.width ?: return INVALID_HEIGHT
            if (widthOfParentView > 0) {
                measure(MeasureSpec.makeMeasureSpec(widthOfParentView, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
            } else {
                return INVALID_HEIGHT
            }
        }
        // 그 외의 경우(폭이 정확히 지정)는 layoutParams를 그대로 이용
        else -> {
            // The height spec is always unspecified, so the result is the content height, not
            // layoutParams.height.
            measure(MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
        }
    }

    return measuredHeight
}

/**
 * View의 높이를 주어진 높이로 설정한다.
 * @param height 설정할 높이값 (단위: dp)
 */
fun View.setLayoutHeight(height: Int) {
    val layoutParams = layoutParams?.apply {
        // The input is dp. For example, 100 dp at density 3 becomes 300 px. Existing params keep
        // their width, and new params wrap their width.
        this.height = Dp.toPixels(height, context)
    } ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Dp.toPixels(height, context))
    // Setting the params again requests a relayout, which changing the height field alone would
    // not do.
    setLayoutParams(layoutParams)
}
