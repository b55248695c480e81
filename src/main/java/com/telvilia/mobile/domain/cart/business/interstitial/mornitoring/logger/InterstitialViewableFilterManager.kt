/*
 * Measures how much of an item's view lies inside its parent's on-screen bounds, and turns that
 * into Rx predicates and boolean checks for the impression logger. Both rectangles come from
 * getLocationOnScreen plus width and height, so each ratio reflects screen positions at the moment
 * of the call. The predicates read the viewed-item map passed in, so they see entries the logger
 * adds or marks later.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger

import android.graphics.Point
import android.graphics.Rect
import android.view.View

import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.dto.InterstitialViewedItemInfo
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.dto.InterstitialVisibleItemInfo

import io.reactivex.rxjava3.functions.Predicate

import kotlin.math.max
import kotlin.math.min

class InterstitialViewableFilterManager {

    /**
     * Rectangles whose edges merely touch give zero width or height, which fails the strict
     * comparison and yields null.
     */
    private fun intersect(r1: Rect, r2: Rect): Rect? {
        // 두 직사각형의 교차 영역을 계산
        val left = max(r1.left, r2.left)
        val right = min(r1.right, r2.right)
        val top = max(r1.top, r2.top)
        val bottom = min(r1.bottom, r2.bottom)

        // 교차 영역이 존재하는지 확인 (left < right 그리고 top < bottom)
        if (left < right && top < bottom) {
            // 교차가 있다면 해당 영역을 반환
            return Rect(left, top, right, bottom)
        } else {
            // 교차가 없다면 null 반환
            return null
        }
    }

    /**
     * Example: a view at screen 0..100 x 0..200 inside a parent at 0..100 x 50..300 overlaps
     * 0..100 x 50..200, so 15000 / 20000 = 0.75. A zero-sized view gives 0/0, which is NaN, so it
     * fails both isVisible and isExposed.
     */
    fun getVisibleRatio(viewItem: InterstitialVisibleItemInfo): Float {
        val viewScreenArea = area(getScreenRect(viewItem.view))
        val visibleRect: Rect = getVisibleRect(viewItem.view, viewItem.parent)
        val visibleArea = area(visibleRect)
        return visibleArea.toFloat() / viewScreenArea.toFloat()
    }

    private fun getVisibleRect(view: View, parent: View): Rect {
        val viewRect: Rect = getScreenRect(view)
        val parentRect: Rect = getScreenRect(parent)

        // No overlap is mapped to an empty rect, so the ratio becomes 0 without a null check.
        return intersect(viewRect, parentRect) ?: Rect(0, 0, 0, 0)
    }

    private fun area(rect: Rect): Int {
        return (rect.right - rect.left) * (rect.bottom - rect.top)
    }

    private fun getScreenPosition(view: View): Point {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        return Point(loc[0], loc[1])
    }

    private fun getScreenRect(view: View): Rect {
        val leftTopPosition: Point = getScreenPosition(view)
        val left: Int = leftTopPosition.x
        val top: Int = leftTopPosition.y

        return Rect(left, top, left + view.width, top + view.height)
    }

    private fun hasLogFilter(viewItem: InterstitialVisibleItemInfo): Boolean {
        return viewItem.viewedLog != null
    }

    /**
     * An item with no map entry yet counts as not viewed, so it passes until the logger marks it.
     */
    private fun isNotYetViewed(viewedItemMap: Map<String?, InterstitialViewedItemInfo>, viewItem: InterstitialVisibleItemInfo): Boolean {
        val viewedItemInfo = viewedItemMap[viewItem.itemId]
        return if (viewedItemInfo == null) {
            true
        } else {
            !viewedItemInfo.isViewed
        }
    }

    fun hasLogFilter(): Predicate<InterstitialVisibleItemInfo> {
        return Predicate { viewItem -> hasLogFilter(viewItem) }
    }

    fun notViewedFilter(viewedItemMap: Map<String?, InterstitialViewedItemInfo>): Predicate<InterstitialVisibleItemInfo> {
        return Predicate { viewItem -> isNotYetViewed(viewedItemMap, viewItem) }
    }

    /**
     * Strictly greater than zero, so a view that only touches the parent's edge is not visible.
     */
    fun isVisible(viewItem: InterstitialVisibleItemInfo): Boolean {
        return getVisibleRatio(viewItem) > 0f
    }

    /**
     * The threshold is inclusive: a ratio of exactly 0.5 passes when exposedArea is 0.5.
     */
    fun isExposed(viewItem: InterstitialVisibleItemInfo, exposedArea : Float): Boolean {
        return getVisibleRatio(viewItem) >= exposedArea
    }
}
