/*
 * Draws four draggable crop corners over the image and moves them under the finger. Points are
 * stored in image coordinates. setMatrixAndBounds supplies the image-to-screen matrix: drawing and
 * hit testing map points forward through it, and drag deltas are mapped back through its inverse.
 * Nothing is drawn and no marker can be picked until that call has happened. After each drag step
 * the registered listener is told, so the image view can push a fresh matrix.
 */
package com.dalvebex.imagecrop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.pow
import kotlin.math.sqrt

class PosiImageCropMarkerView(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var cropPointPaint: Paint = Paint().apply {
        color = Color.BLUE
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val cropPath = Paint().apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 5f
        isAntiAlias = true
    }

    private var cropPointRadius = 15f
    /**
     * Corners in image coordinates, joined in list order with the last linked back to the first;
     * the layout reads indices 0 and 2 as opposite corners.
     */
    internal var cropPoints = mutableListOf(
        PointF(200f, 200f),
        PointF(800f, 200f),
        PointF(800f, 800f),
        PointF(200f, 800f)
    )

    private var selectedMarker: PointF? = null
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var isDragging = false

    private var imageMatrix: Matrix? = null
    private val drawableBounds = RectF()
    private var hasDrawableBounds = false

    /**
     * The touch hit radius is three times the drawn radius, which gives 45 with the default 15.
     */
    private val selectedMarkerRadius: Float
        get() = 3 * cropPointRadius

    /**
     * Copies the matrix, so later changes to the caller's matrix take effect only on the next
     * call. Mapping the screen bounds back gives the image's own extent; for example, a 1000x800
     * image shown at 0.5 scale yields drawableBounds from 0,0 to 1000,800.
     */
    fun setMatrixAndBounds(matrix: Matrix, drawableBounds: RectF) {
        imageMatrix = Matrix(matrix)
        // Map the drawable's on-screen bounds back into image coordinates
        val inverseMatrix = Matrix()
        imageMatrix?.invert(inverseMatrix)
        inverseMatrix.mapRect(this.drawableBounds, drawableBounds)
        hasDrawableBounds = true
        invalidate()
    }

    @Suppress("SameParameterValue")
    private fun clamp(value: Float, min: Float, max: Float): Float {
        return maxOf(min, minOf(value, max))
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt((x1 - x2).pow(2) + (y1 - y2).pow(2))
    }

    /**
     * Returns the first corner in list order whose on-screen position lies within
     * selectedMarkerRadius of the touch, which may not be the closest one, and returns null before
     * any matrix is set.
     */
    private fun findNearestMarker(x: Float, y: Float): PointF? {
        return imageMatrix?.let { matrix ->
            cropPoints.find { point ->
                val mappedPoint = FloatArray(2)
                matrix.mapPoints(mappedPoint, floatArrayOf(point.x, point.y))
                distance(x, y, mappedPoint[0], mappedPoint[1]) < selectedMarkerRadius
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!hasDrawableBounds) return

        val matrix = imageMatrix ?: return

        // Apply transformation to the crop points
        val transformedPoints = cropPoints.map { point ->
            val mappedPoint = FloatArray(2)
            matrix.mapPoints(mappedPoint, floatArrayOf(point.x, point.y))
            PointF(mappedPoint[0], mappedPoint[1])
        }

        // Draw crop lines
        for (i in transformedPoints.indices) {
            val start = transformedPoints[i]
            val end = transformedPoints[(i + 1) % transformedPoints.size]
            canvas.drawLine(start.x, start.y, end.x, end.y, cropPath)
        }

        // Draw crop markers (points)
        for (point in transformedPoints) {
            canvas.drawCircle(point.x, point.y, cropPointRadius, cropPointPaint)
        }
    }

    /**
     * Compares the unmasked action, so only primary down, move and up events match here; other
     * actions fall through to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The returned point is the list element itself, so later moves edit cropPoints in
                // place.
                selectedMarker = findNearestMarker(x, y)
                isDragging = selectedMarker != null
                if (isDragging) {
                    lastTouchX = x
                    lastTouchY = y
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging && selectedMarker != null) {
                    val selectedPoint = selectedMarker!!
                    val dx = x - lastTouchX
                    val dy = y - lastTouchY

                    // Inverse transform the delta before updating the crop point
                    val inverseMatrix = Matrix()
                    imageMatrix?.invert(inverseMatrix)
                    val rawDx = floatArrayOf(dx, dy)
                    // mapVectors ignores translation, so only scale applies: at scale 0.5, a 10
                    // pixel drag moves the corner 20 image pixels.
                    inverseMatrix.mapVectors(rawDx)

                    val vWidth = drawableBounds.width()
                    val vHeight = drawableBounds.height()
                    val newX = selectedPoint.x + rawDx[0]
                    val newY = selectedPoint.y + rawDx[1]

                    // Keeps the corner inside the image's own extent; for example, an x of 1040 on
                    // a 1000-wide image becomes 1000.
                    selectedPoint.x = clamp(newX, 0f, vWidth)
                    selectedPoint.y = clamp(newY, 0f, vHeight)

                    lastTouchX = x
                    lastTouchY = y
                    invalidate()
                    dragListener?.onMarkerDragged()
                    return true
                }
            }

            // Always consumes the up event and ends any drag, even if none had started.
            MotionEvent.ACTION_UP -> {
                isDragging = false
                selectedMarker = null
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Holds one listener, and each call replaces the previous one.
     */
    private var dragListener: PosiImageCropMarkerDragListener? = null
    fun setMarkerDragListener(listener: PosiImageCropMarkerDragListener) {
        dragListener = listener
    }
}
