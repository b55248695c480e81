/*
 * Computes what fraction of one view's on-screen rectangle is covered by another view, building
 * each rectangle from getLocationOnScreen plus the view's width and height and intersecting them
 * by hand.
 */
package com.telvilia.mobile.domain.search.presentation.view.util

import android.graphics.Point
import android.graphics.Rect
import android.view.View

/**
 * view1 화면 영역 대비 view2와 겹치는 영역의 비율을 반환.
 * @return 0.0 ~ 1.0 값 반환, 겹치지 않거나 view1의 면적이 0이면 -1
 */
fun overlapRatio(view1: View, view2: View): Float {
    val parentRect = view1.toScreenBounds()
    val childRect = view2.toScreenBounds()
    val intersection = childRect.intersection(parentRect)
    return if (intersection != null && parentRect.area() != 0) {
        // Example: view1 is 100x100 and the overlap is 50x100, giving 5000 / 10000 = 0.5; -1 marks
        // no overlap or a zero-area view1.
        intersection.area() / parentRect.area().toFloat()
    } else {
        -1f
    }
}

private fun View.toScreenBounds(): Rect {
    val point = this.locationOnScreen()
    return Rect(point.x, point.y, point.x + this.width, point.y + this.height)
}

private fun Rect.area() = (right - left) * (bottom - top)

private fun Rect.intersection(rect: Rect): Rect? {
    val left = maxOf(left, rect.left)
    val right = minOf(right, rect.right)
    val top = maxOf(top, rect.top)
    val bottom = minOf(bottom, rect.bottom)
    // Rectangles that only touch edges (left == right) count as no overlap and yield null.
    return if (left < right && top < bottom) Rect(left, top, right, bottom) else null
}

private fun View.locationOnScreen(): Point {
    val array = IntArray(2)
    getLocationOnScreen(array)
    return Point(array[0], array[1])
}
