/*
 * Provides a LinearLayoutManager whose smooth scrolling uses a custom scroller. The scroller
 * places the target item's start a fixed 11dp past the start of the visible area, whatever the
 * snap preference. Its speed is set per pixel from the screen density. Only smoothScrollToPosition
 * is changed; all other layout behaviour comes from LinearLayoutManager.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.foundation.util.view.Dp

class CouponListLayoutManager : LinearLayoutManager {

    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The state argument is not used; each call builds a fresh scroller aimed at position.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private class CenterSmoothScroller(private val context: Context) :
        LinearSmoothScroller(context) {
        /**
         * For example, with boxStart 0, viewStart 300 and 11dp equal to 22px, it returns -278, so
         * the item's start ends 22px inside the box; snapPreference and the end bounds are
         * ignored.
         */
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // 아이템 시작 위치를 영역 시작 위치에 맞추고 11dp 만큼 추가로 이동.
            return boxStart - viewStart + Dp.toPixels(11, context)
        }

        /**
         * 부드러운 스크롤 이동시 속도 조절을 위한 조정가능. 디바이스 밀도(densityDpi) 값이 높아질수록 픽셀당 이동 시간이 짧아진다.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel; for example, 160 dpi gives 0.3125 and 480 dpi gives about
            // 0.104.
            return 50F / displayMetrics.densityDpi
        }
    }

    companion object
}
