package com.telvilia.mobile.domain.search.redesign.util

import android.graphics.Point
import android.graphics.Rect
import android.view.View

private fun getArea(rect: Rect): Int {
    val width = rect.right - rect.left
    val height = rect.bottom - rect.top
    return width * height
}

private fun intersectRect(r1: Rect, r2: Rect): Rect? {
    val newLeft = Math.max(r1.left, r2.left)
    val newRight = Math.min(r1.right, r2.right)
    val newTop = Math.max(r1.top, r2.top)
    val newBottom = Math.min(r1.bottom, r2.bottom)
    // Rects that only touch at an edge give no intersection, so null.
    return if (newLeft < newRight && newTop < newBottom) {
        Rect(newLeft, newTop, newRight, newBottom)
    } else null

}

private fun getScreenLocation(view: View): Point {
    val screenLocation = IntArray(2)
    view.getLocationOnScreen(screenLocation)
    return Point(screenLocation[0], screenLocation[1])
}

private fun getScreenRect(view: View): Rect {
    val location = getScreenLocation(view)
    // Screen coordinates let views under different parents be compared.
    return Rect(location.x, location.y, location.x + view.width, location.y + view.height)
}

/**
 * 두 뷰간에 겹치는 비율을 반환합니다.
 * 겹치는 영역이 있으면 0.0f보다 크고 1.0f 이하인 값을 가지게 됩니다.
 * 겹치지 않거나 drawingView의 면적이 0이면 -1.0f를 반환합니다.
 *
 * @param drawingView overlapRatio를 계산할 뷰입니다.(분모)
 * @param overlapedView drawingView와 겹치는 영역을 계산할 뷰입니다.
 */
fun getOverlapRatio(drawingView: View, overlapedView: View): Float {
    val rect1 = getScreenRect(drawingView)
    val rect2 = getScreenRect(overlapedView)

    val overlappedRect = intersectRect(rect1, rect2)
    return if (overlappedRect != null) {
        val area = getArea(overlappedRect)
        // The ratio is relative to drawingView's area. For example, a 100x200 view with a 100x50
        // overlap gives 0.25.
        val overlapArea = getArea(rect1)
        // -1 means no overlap or zero area, which the "< 0.5f" checks in
        // RecyclerViewImpressionInfo treat as less than half covered.
        if (overlapArea != 0) area.toFloat() / overlapArea.toFloat()
        else -1f
    } else -1f
}
