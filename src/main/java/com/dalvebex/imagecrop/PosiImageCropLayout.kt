/*
 * Stacks an image view and a corner-marker overlay, and wires them so that moving a marker or the
 * image keeps both in step. The overlay is added second, so it draws over the image, and both fill
 * the layout. Touches go to the overlay first and reach the image view only when the overlay does
 * not consume them. The crop result is read from the overlay's corner points, which are kept in
 * image coordinates rather than screen pixels.
 */
package com.dalvebex.imagecrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class PosiImageCropLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PosiImageCropMarkerDragListener {

    private var imageBitmap: Bitmap? = null

    private val cropView = PosiImageCropView(context).apply {
        id = generateViewId()
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
    }

    private val markerView = PosiImageCropMarkerView(context).apply {
        id = generateViewId()
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
    }

    init {
        addView(cropView)
        addView(markerView)
        cropView.setCropMarkerView(markerView)

        // The overlay holds a single listener, so this replaces the one that setCropMarkerView
        // just installed; both call updateCropMarker, so the effect is the same.
        markerView.setMarkerDragListener(this)
    }

    fun setImageBitmap(bitmap: Bitmap) {
        imageBitmap = bitmap
        cropView.setImageBitmap(bitmap)
    }

    /**
     * Treats points 0 and 2 as opposite corners, so the default points give RectF(200, 200, 800,
     * 800).
     */
    fun getCropRect(): RectF {
        return RectF(
            markerView.cropPoints[0].x,
            markerView.cropPoints[0].y,
            markerView.cropPoints[2].x,
            markerView.cropPoints[2].y
        )
    }

    object PointSorter

    fun setInitialCropPoints(points: List<Point>) {
        if (points.size != 4) throw RuntimeException("points should be 4")
        markerView.cropPoints = points.map { PointF(it) }.toMutableList()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so the update runs after layout, when view sizes are known.
        post {
            cropView.updateCropMarker()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return markerView.onTouchEvent(ev) || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return markerView.onTouchEvent(event) || cropView.onTouchEvent(event) || super.onTouchEvent(
            event
        )
    }

    override fun onMarkerDragged() {
        cropView.updateCropMarker()
    }
}
