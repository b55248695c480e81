/*
 * Computes what fraction of a view is visible on screen, rounded to two decimals. It starts from
 * the view's global visible rect and subtracts areas taken from the given clip views. The Rect and
 * array fields are reused as scratch buffers on every call, so calls must not run at the same time
 * on different threads.
 */
package com.telvilia.mobile.domain.advertising.logger.tools

import android.graphics.Rect
import android.view.View
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

object ViewExposeUtil {
    private val emptyRect = Rect()
    private val clipRect = Rect()
    private val screenLocation = IntArray(2)
    const val TWO_DECIMAL = 100f
    private fun getRectArea(rect: Rect) = rect.width() * rect.height()

    private fun getScreenBounds(view: View, rect: Rect) {
        view.getLocationOnScreen(screenLocation)
        rect.set(
            screenLocation[0],
            screenLocation[1],
            screenLocation[0] + view.width,
            screenLocation[1] + view.height
        )
    }

    private fun intersect(a: Rect, b: Rect, i: Rect) {
        val left = max(a.left, b.left)
        val right = min(a.right, b.right)
        val top = max(a.top, b.top)
        val bottom = min(a.bottom, b.bottom)
        // Rects that don't overlap, or only touch at an edge, give an empty result; for example, a
        // right edge at 100 and a left edge at 100.
        if (left < right && top < bottom) {
            i[left, top, right] = bottom
        } else {
            setEmpty(i)
        }
    }

    private fun setEmpty(rect: Rect) = rect.set(0, 0, 0, 0)

    // Fraction of the view's area that is visible, rounded to two decimals
    fun getVisibleRatio(
        view: View,
        clipViews: Iterator<View?>?,
        clipRect: Rect?
    ): Float {
        // The caller's rect is cleared first, so it reads as empty on every early zero return. It
        // gets the visible rect only on the nonzero path.
        if (clipRect != null) {
            setEmpty(clipRect)
        }
        if (!view.isShown) {
            return 0f
        }
        val totalArea = view.width * view.height
        if (totalArea == 0) {
            return 0f
        }
        val visibleRect = getVisibleRect(view, clipRect ?: emptyRect)
        return if(visibleRect.width() == 0 || visibleRect.height() == 0) {
            0f
        } else {
            var exposedArea = getRectArea(visibleRect)
            clipViews?.run {
                while (hasNext()) {
                    val clipView = next()
                    if (clipView != null) {
                        // emptyRect is only a scratch buffer: getVisibleRect clears it before use,
                        // and here it holds each clip view's screen bounds, which intersect then
                        // overwrites in place.
                        val rect = emptyRect
                        getScreenBounds(clipView, rect)
                        intersect(rect, this@ViewExposeUtil.clipRect, rect)
                        exposedArea -= getRectArea(rect)
                    }
                }
            }
            clipRect?.set(visibleRect)
            // Example: 3000 exposed of 4000 total gives 75, which is 0.75. With 2345 of 10000,
            // 23.45 rounds to 23, which is 0.23.
            round(exposedArea * TWO_DECIMAL / totalArea) / TWO_DECIMAL
        }
    }

    fun getVisibleRect(view: View, rect: Rect?): Rect {
        val r = rect ?: Rect()
        setEmpty(r)
        // A false result means nothing is visible, so r is reset and its width and height read as
        // zero.
        if (!view.getGlobalVisibleRect(r)) {
            setEmpty(r)
        }
        return r
    }
}
