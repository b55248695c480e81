/*
 * A GradientDrawable that paints its gradient only inside a path made of a rounded rectangle
 * pushed down by pointerHeight plus an upward triangle on the top edge. The path is rebuilt
 * whenever the bounds or the pointer offset change, and each rebuild invalidates the drawable.
 * draw clips the canvas to that path and then lets the parent paint the gradient.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.wowcard

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable

internal class TopPointerGradientDrawable(
    orientation: GradientDrawable.Orientation,
    colors: IntArray,
    private val pointerWidth: Float,
    private val pointerHeight: Float,
    private val cornerRadius: Float
) : GradientDrawable(orientation, colors) {

    private val path = Path()
    private var pointerOffset = 0f

    fun setPointerOffset(offset: Float) {
        val newOffset = offset
        // Skips rebuilding the path and invalidating when the offset has not changed.
        if (pointerOffset != newOffset) {
            pointerOffset = newOffset
            updatePath()
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updatePath()
    }

    private fun updatePath() {
        if (!bounds.isEmpty) { // 이것이 실제로 비어 있지 않은지 확인합니다.
            path.reset()
            // Start the rounded rectangle below the pointer
            path.addRoundRect(
                RectF(bounds).apply {
                    top += pointerHeight
                },
                cornerRadius, cornerRadius, Path.Direction.CW
            )

            // The triangle is added only when the width leaves room for both corner radii plus the
            // pointer; otherwise just the rectangle is drawn.
            if (bounds.width() > cornerRadius * 2 + pointerWidth) {
                // 포인터 위치가 경계를 넘어 확장되지 않도록 합니다.
                val pointerStart = pointerOffset
                    .coerceAtLeast(cornerRadius + pointerWidth / 2)
                    .coerceAtMost(bounds.width() - cornerRadius - pointerWidth / 2)

                // 포인터의 꼭짓점을 상단 가장자리에 두고 아래쪽으로 삼각형을 그립니다.
                path.moveTo(pointerStart, 0f)
                path.rLineTo(pointerWidth / 2, pointerHeight)
                path.rLineTo(-pointerWidth, 0f)
                path.close()
            }
        }
        // Runs even when the bounds are empty, with the old path left as it was.
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // Save and restore in finally so the clip never leaks into later drawing on the same
        // canvas.
        val count = canvas.save()
        canvas.clipPath(path)
        try {
            super.draw(canvas)
        } finally {
            canvas.restoreToCount(count)
        }
    }
}
