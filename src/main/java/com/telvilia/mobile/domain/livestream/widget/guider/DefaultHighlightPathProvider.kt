/*
 * Appends a highlight outline to the caller's path and returns that same path. A rectangle with
 * zero radius stays sharp, and a radius of at least half the longer side is drawn as a circle.
 * Other radii round the corners. Any shape other than RECTANGLE or CIRCLE is handled as a
 * rectangle.
 */
package com.telvilia.mobile.domain.livestream.widget.guider

import android.graphics.Path
import android.graphics.RectF

open class DefaultHighlightPathProvider : HighlightPathProvider {
    override fun getHighlightPath(
        bounds: RectF,
        path: Path,
        shape: HighlightShape,
        roundRadius: Float
    ): Path {
        when (shape) {
            HighlightShape.RECTANGLE -> {
                when {
                    0f == roundRadius ->
                        path.addRect(bounds, Path.Direction.CW)
                    // Example: 200x100 bounds with radius 100 reaches 200/2, so this turns into a
                    // circle of radius 50.
                    roundRadius >= bounds.width().coerceAtLeast(bounds.height()) / 2 ->
                        return getHighlightPath(bounds, path, HighlightShape.CIRCLE, roundRadius)
                    else ->
                        path.addRoundRect(bounds, roundRadius, roundRadius, Path.Direction.CW)
                }
            }

            HighlightShape.CIRCLE -> {
                // The radius is capped at half the shorter side, so the circle stays inside the
                // bounds; a result of zero or less leaves the path unchanged.
                val radius = roundRadius
                    .coerceAtMost(bounds.width().coerceAtMost(bounds.height()) / 2f)
                    .takeIf { it > 0f } ?: return path

                path.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW)
            }

            else ->
                return getHighlightPath(bounds, path, HighlightShape.RECTANGLE, roundRadius)
        }

        return path
    }
}
