/*
 * Shows the bitmap through its own matrix. It fits the image to the view after layout, then lets
 * the user pinch-zoom between the fit scale and twice that, and pan while zoomed. Each touch is
 * offered to the linked marker overlay first, and only touches the overlay does not consume reach
 * the scale detector and the panning logic. After every change, the matrix and the image's
 * on-screen bounds are pushed to the overlay through updateCropMarker, so the markers stay
 * attached to the same image pixels.
 */
package com.dalvebex.imagecrop

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import kotlin.math.abs

import androidx.appcompat.widget.AppCompatImageView

class PosiImageCropView(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs), ScaleGestureDetector.OnScaleGestureListener {

    private var touchMode = TouchMode.NONE
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private var cropMarkerView: PosiImageCropMarkerView? = null
    private var markerTouched = false

    /**
     * Current absolute scale of the matrix; minScale and maxScale are multipliers of baseScale,
     * the fit scale, not absolute values.
     */
    private var scale = 1f
    private val minScale = 1f
    private val maxScale = 2f

    private val imageMatrix = Matrix()
    private val savedMatrix = Matrix()
    private val scaleDetector = ScaleGestureDetector(context, this)
    private val lastPoint = PointF()
    private var baseScale = 1.0f
    companion object {
        object TouchMode {
            const val NONE = 0
            const val DRAG = 1
            const val ZOOM = 2
        }
    }

    init {
        // The MATRIX scale type is needed for setImageMatrix to control where the image is placed.
        this.scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post {
            fitImageToView()
            updateCropMarker()
        }
    }

    /**
     * Scales the image to fit whole and centers it; for example, a 2000x1000 image in a 1000x1000
     * view gets scale 0.5 and a vertical offset of 250. Returns early when there is no drawable or
     * when layout has not yet given the view a size.
     */
    private fun fitImageToView() {
        val drawable = drawable ?: return
        val imageWidth = drawable.intrinsicWidth.toFloat()
        val imageHeight = drawable.intrinsicHeight.toFloat()
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        if (imageWidth <= 0 || imageHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return
        }

        val scale = minOf(viewWidth / imageWidth, viewHeight / imageHeight)
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate(
            (viewWidth - (imageWidth * scale)) / 2,
            (viewHeight - (imageHeight * scale)) / 2
        )
        this.scale = scale // Update scale to fit image
        baseScale = scale // Store the fit scale
        setImageMatrix(imageMatrix)
    }

    /**
     * Image rectangle in view pixels, or an empty rect when there is no drawable.
     */
    private fun getImageBounds(): RectF {
        val drawable = drawable ?: return RectF()
        val bounds = RectF(
            0f, 0f, drawable.intrinsicWidth.toFloat(),
            drawable.intrinsicHeight.toFloat()
        )
        imageMatrix.mapRect(bounds)
        return bounds
    }

    /**
     * Applies a pan step but snaps an edge to the view edge instead of letting a gap open. For
     * example, with left at -30 and dx of 50, accDx becomes 30, so left lands at 0. The right and
     * bottom checks run last, so they win when both sides of an axis fire.
     */
    private fun clampTranslation(dx: Float, dy: Float) {
        // Only allow dragging when zoomed in
        if (abs(scale - baseScale) < 0.01) {
            return
        }

        val bounds = getImageBounds()

        var accDx = dx
        var accDy = dy

        // Prevent dragging beyond left edge
        if (bounds.left + dx > 0) {
            accDx = -bounds.left
        }
        // Prevent dragging beyond right edge
        if (bounds.right + dx < width) {
            accDx = width - bounds.right
        }
        // Prevent dragging beyond top edge
        if (bounds.top + dy > 0) {
            accDy = -bounds.top
        }
        // Prevent dragging beyond bottom edge
        if (bounds.bottom + dy < height) {
            accDy = height - bounds.bottom
        }

        if (accDx != 0f || accDy != 0f) {
            imageMatrix.postTranslate(accDx, accDy)
        }
    }

    /**
     * Closes any gap between the image and the view edges after a zoom step. When the image is
     * narrower than the view, the right-edge check wins, and centerImage then recenters the image.
     */
    private fun clampToBounds() {
        val bounds = getImageBounds()

        var dx = 0f
        var dy = 0f

        // Horizontal bounds
        if (bounds.left > 0) {
            dx = -bounds.left
        }
        if (bounds.right < width) {
            dx = width - bounds.right
        }

        // Vertical bounds
        if (bounds.top > 0) {
            dy = -bounds.top
        }
        if (bounds.bottom < height) {
            dy = height - bounds.bottom
        }

        if (dx != 0f || dy != 0f) {
            imageMatrix.postTranslate(dx, dy)
        }
    }

    /**
     * Near the fit scale, recenters the image on both axes; for example, a 1000x500 image in a
     * 1000x1000 view with its top at 0 is moved down 250.
     */
    private fun centerImage() {
        val bounds = getImageBounds()
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        if (scale <= baseScale + 0.01) {
            val accDx = (viewWidth - bounds.width()) / 2 - bounds.left
            val accDy = (viewHeight - bounds.height()) / 2 - bounds.top
            imageMatrix.postTranslate(accDx, accDy)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A touch that the overlay consumes is not also used to pan or zoom the image.
        markerTouched = cropMarkerView?.onTouchEvent(event) ?: false
        if (markerTouched) {
            return true
        }

        scaleDetector.onTouchEvent(event)

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                savedMatrix.set(imageMatrix)
                lastPoint.set(event.x, event.y)
                lastTouchX = event.x
                lastTouchY = event.y
                touchMode = TouchMode.DRAG
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchMode == TouchMode.DRAG && event.pointerCount == 1) {
                    val dx = event.x - lastTouchX
                    val dy = event.y - lastTouchY
                    clampTranslation(dx, dy)
                    lastTouchX = event.x
                    lastTouchY = event.y
                }
            }

            // pointerCount still includes the finger being lifted. So after a two-finger pinch the
            // mode stays ZOOM until the last finger lifts, and panning resumes only on a new down.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                if (event.pointerCount <= 1) {
                    touchMode = TouchMode.NONE
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger switches the mode to ZOOM, so move events stop panning while the
                // detector scales.
                if (event.pointerCount == 2) {
                    savedMatrix.set(imageMatrix)
                    touchMode = TouchMode.ZOOM
                }
            }
        }

        updateCropMarker()
        setImageMatrix(imageMatrix)
        return true
    }

    fun updateCropMarker() {
        cropMarkerView?.setMatrixAndBounds(imageMatrix, getImageBounds())
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        savedMatrix.set(imageMatrix)
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // scaleFactor is relative to the previous scale event. A step that would leave the allowed
        // range is dropped, not clamped: with baseScale 0.5, scale 0.95 and factor 1.1, the new
        // scale is 1.045, above 1.0, so scale stays 0.95.
        val newScale = scale * detector.scaleFactor
        val minAllowedScale = baseScale * minScale
        val maxAllowedScale = baseScale * maxScale

        if (newScale <= maxAllowedScale && minAllowedScale <= newScale) {
            scale = newScale
            imageMatrix.postScale(
                detector.scaleFactor,
                detector.scaleFactor,
                detector.focusX,
                detector.focusY
            )
            clampToBounds()
            centerImage()
            updateCropMarker()
            setImageMatrix(imageMatrix)
        }

        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) { }

    /**
     * Installs a listener on the overlay and posts a marker update so that it runs once the view
     * has a size.
     */
    fun setCropMarkerView(view: PosiImageCropMarkerView) {
        cropMarkerView = view
        view?.setMarkerDragListener(object : PosiImageCropMarkerDragListener {
            override fun onMarkerDragged() {
                updateCropMarker()
            }
        })
        post { updateCropMarker() }
    }
}
