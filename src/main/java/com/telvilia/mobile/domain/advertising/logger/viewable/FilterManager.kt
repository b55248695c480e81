/*
 * Measures what fraction of a view's screen area is actually visible. It clips the view's screen
 * rectangle to its parent's, subtracts the overlap of each cover view with that clipped part, and
 * divides by the view's full area. isVisible and isViewableAt compare that ratio against a
 * threshold.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * 가려진 영역이 얼마나 되는지 계산하는 클래스입니다.
 */
internal class FilterManager {

    /**
     * Width times height, so the empty Rect(0, 0, 0, 0) used for "no overlap" gives 0.
     */
    private fun area(rect: Rect): Int = (rect.right - rect.left) * (rect.bottom - rect.top)

    private fun intersect(a: Rect, b: Rect): Rect? {
        val left = max(a.left, b.left)
        val right = min(a.right, b.right)
        val top = max(a.top, b.top)
        val bottom = min(a.bottom, b.bottom)
        if (left < right && top < bottom) {
            return Rect(left, top, right, bottom)
        }
        return null
    }

    private fun locationOf(view: View): Point {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        return Point(loc[0], loc[1])
    }

    private fun screenRect(view: View): Rect {
        val xy = locationOf(view)
        return Rect(xy.x, xy.y, xy.x + view.width, xy.y + view.height)
    }

    private fun intersectionRect(a: View, b: View): Rect {
        val rectA = screenRect(a)
        val rectB = screenRect(b)
        // With no overlap the empty rectangle gives area 0, so a view wholly outside its parent
        // has ratio 0.
        return intersect(rectA, rectB) ?: Rect(0, 0, 0, 0)
    }

    fun viewableRatio(viewItem: VisibleItemInfo): Float {
        val viewArea = area(screenRect(viewItem.view))
        val visRect = intersectionRect(viewItem.view, viewItem.parent)
        var visArea = area(visRect)
        viewItem.coverViewList?.let {
            it.forEach {
                // Each cover view is clipped to the visible part only. Example: a 100x100 view
                // fully inside its parent with a 100x30 cover on top gives 10000 - 3000 = 7000, so
                // the ratio is 0.7.
                val rect = intersect(visRect, screenRect(it)) ?: Rect(0, 0, 0, 0)
                visArea -= area(rect)
            }
        }

        return visArea.toFloat() / viewArea
    }

    fun isVisible(viewItem: VisibleItemInfo): Boolean = viewableRatio(viewItem) > 0

    fun isViewableAt(viewItem: VisibleItemInfo, ratio: Float): Boolean = viewableRatio(viewItem) >= ratio
}
