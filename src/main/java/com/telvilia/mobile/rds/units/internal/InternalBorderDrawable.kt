/*
 * Draws an optional content drawable inset by per-side border widths, then fills each side whose
 * width is positive with one colored trapezoid. Each trapezoid runs from an outer corner of the
 * bounds to the matching inner corner of the inset area, so neighbouring sides meet on a diagonal.
 * Widths are in pixels and colors are ARGB ints. The setters do not call invalidateSelf, so new
 * values appear only on the next draw the host triggers. Alpha and color filters are ignored, and
 * opacity is reported as UNKNOWN.
 */
package com.telvilia.mobile.rds.units.internal

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

@Deprecated(message = "this drawable is only for internal use.")
internal class InternalBorderDrawable(
    var content: Drawable? = null
) : Drawable() {
    private var topColor = Color.BLACK
    private var bottomColor = Color.BLACK
    private var leftWidth = 0
    private var rightWidth = 0
    private var topWidth = 0
    private var bottomWidth = 0
    private var leftColor = Color.BLACK
    private var rightColor = Color.BLACK
    private val paint = Paint()
    private var bounds: Rect = Rect()
    private val path = Path()

    /**
     * Assigned at the start of every draw, so it is only safe to read inside draw.
     */
    private lateinit var insetBounds: Rect

    fun setBottomWidth(f: Int) {
        this.bottomWidth = f
    }

    fun setBottomColor(h: Int) {
        this.bottomColor = h
    }

    override fun draw(canvas: Canvas) {

        // copyBounds returns fresh copies, so later edits to insetBounds cannot change the saved
        // outer bounds.
        bounds = copyBounds()
        insetBounds = copyBounds()

        // Example: bounds (0,0,100,50) with bottomWidth 2 and the other widths 0 give an inset
        // area of (0,0,100,48).
        insetBounds.left += leftWidth
        insetBounds.right -= rightWidth
        insetBounds.top += topWidth
        insetBounds.bottom -= bottomWidth
        // The drawable's own bounds are narrowed only while content draws and are put back on the
        // next step. The border paths below read the saved outer bounds.
        setBounds(insetBounds)
        content?.let {
            // The content is given the inset area, so the content is drawn inside the borders and
            // they do not cover it.
            it.bounds = insetBounds
            it.draw(canvas)
        }
        setBounds(bounds)

        // Paint settings are reset on every draw: a solid fill with zero stroke width fills
        // exactly the path area, and anti-aliasing smooths the diagonal corner edges.
        paint.pathEffect = null
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
        paint.strokeWidth = 0f

        // Create a saving state for the canvas
        canvas.save()

        // Draw the left border segment
        if (leftWidth > 0) {
            path.reset()
            paint.color = leftColor

            // The outer edge runs down the full left side, and the inner edge at left + leftWidth
            // spans only from top + topWidth to bottom - bottomWidth.
            path.moveTo(bounds.left.toFloat(), bounds.top.toFloat())
            path.lineTo((bounds.left + leftWidth).toFloat(), (bounds.top + topWidth).toFloat())
            path.lineTo((bounds.left + leftWidth).toFloat(), (bounds.bottom - bottomWidth).toFloat())
            path.lineTo(bounds.left.toFloat(), bounds.bottom.toFloat())
            path.close()

            canvas.drawPath(path, paint)
        }

        // Draw the right border segment
        if (rightWidth > 0) {
            path.reset()
            paint.color = rightColor

            // A mirror of the left segment, with the inner edge at right - rightWidth.
            path.moveTo(bounds.right.toFloat(), bounds.top.toFloat())
            path.lineTo((bounds.right - rightWidth).toFloat(), (bounds.top + topWidth).toFloat())
            path.lineTo((bounds.right - rightWidth).toFloat(), (bounds.bottom - bottomWidth).toFloat())
            path.lineTo(bounds.right.toFloat(), bounds.bottom.toFloat())
            path.close()

            canvas.drawPath(path, paint)
        }

        // Draw the top border segment
        if (topWidth > 0) {
            path.reset()
            paint.color = topColor

            // The outer edge spans the full top side, and the inner edge at top + topWidth runs
            // between the left and right inset lines.
            path.moveTo(bounds.left.toFloat(), bounds.top.toFloat())
            path.lineTo((bounds.left + leftWidth).toFloat(), (bounds.top + topWidth).toFloat())
            path.lineTo((bounds.right - rightWidth).toFloat(), (bounds.top + topWidth).toFloat())
            path.lineTo(bounds.right.toFloat(), bounds.top.toFloat())
            path.close()

            canvas.drawPath(path, paint)
        }

        // Draw the bottom border segment
        if (bottomWidth > 0) {
            path.reset()
            // Set the bottom-border color
            paint.color = bottomColor

            // With bounds (0,0,100,50), bottomWidth 2 and side widths 0, the path is (0,50) to
            // (0,48) to (100,48) to (100,50), which is a 2-pixel strip.
            path.moveTo(bounds.left.toFloat(), bounds.bottom.toFloat())
            path.lineTo((bounds.left + leftWidth).toFloat(), (bounds.bottom - bottomWidth).toFloat())
            path.lineTo((bounds.right - rightWidth).toFloat(), (bounds.bottom - bottomWidth).toFloat())
            path.lineTo(bounds.right.toFloat(), bounds.bottom.toFloat())
            path.close()

            canvas.drawPath(path, paint)
        }

        // Restore the state of the Canvas
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        // 이 예제에서는 알파값 처리를 구현하지 않는다.
    }

    override fun setColorFilter(cf: ColorFilter?) {
        // 이 예제에서는 색상필터 처리를 구현하지 않는다.
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }
}
