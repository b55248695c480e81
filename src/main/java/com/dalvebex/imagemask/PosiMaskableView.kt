/*
 * Shows a bitmap scaled to fit and centred in the view, lets one finger drag out a rectangle that
 * becomes a black mask, and lets two fingers pan or zoom. fitMatrix places the bitmap, and
 * transformMatrix adds the user's pan and zoom on top of it. Touches are mapped back only through
 * transformMatrix, so masks are stored in the fitted, unzoomed view space. The mask manager's
 * callback redraws the view and passes the undo and redo counts on to the outer listener.
 * getMaskedImage reverses the fit scale and offset to paint the masks into bitmap pixels.
 */
package com.dalvebex.imagemask

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class PosiMaskableView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    companion object {
        /**
         * Opaque fill used both on screen and when painting masks into the exported bitmap copy.
         */
        private val maskPaint = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.FILL
        }
        private val selectionPaint = Paint().apply {
            color = Color.argb(128, 0, 0, 0) // Half-transparent
            style = Paint.Style.FILL
        }
    }

    private var image: Bitmap? = null
    private var selection: RectF? = null
    private var listener: PosiMaskableViewListener? = null
    /**
     * Pointer 0 and 1 positions from the previous multi-touch event; panning and the rotation test
     * compare the current positions against them.
     */
    private var touchX1 = 0f
    private var touchY1 = 0f
    private var touchX2 = 0f
    private var touchY2 = 0f
    private var lastPinchDistance = 0f

    /**
     * Bitmap-to-view fit; rebuilt from the view and bitmap sizes only.
     */
    private val fitMatrix = Matrix()
    /**
     * User pan and zoom, applied to the whole canvas in onDraw.
     */
    private val transformMatrix = Matrix()
    private val inverseMatrix = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())
    /**
     * Every mask change redraws the view before the counts reach the outer listener.
     */
    private val maskManager = PosiImageMaskManager(object : PosiImageMaskManagerListener {
        override fun onUpdateUndoRedoAvailability(undoCount: Int, redoCount: Int) {
            invalidate()
            listener?.onUpdateUndoRedoAvailability(undoCount, redoCount)
        }
    })

    /**
     * Minimum change, in pixels, in the distance between the two fingers before a move is treated
     * as a pinch.
     */
    private val pinchThreshold: Float = 10.0f

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt((x2 - x1).pow(2) + (y2 - y1).pow(2)).toFloat()
    }

    /**
     * Starts a zero-size rectangle at the finger's position mapped out of the pan and zoom.
     */
    private fun startSelection(event: MotionEvent) {
        mapToImage(event.x, event.y).apply {
            selection = RectF(x, y, x, y)
        }
    }

    /**
     * Only right and bottom follow the finger, so dragging up or left leaves right < left or
     * bottom < top.
     */
    private fun updateSelection(event: MotionEvent) {
        selection?.apply {
            mapToImage(event.x, event.y).also {
                right = it.x
                bottom = it.y
            }
            invalidate()
        }
    }

    /**
     * The same RectF object is handed to the manager; the up position itself is not applied, so
     * the rectangle ends where the last move left it.
     */
    private fun finishSelection(event: MotionEvent) {
        selection?.apply {
            maskManager.addMask(this)
            selection = null
            invalidate()
        }
    }

    /**
     * Shifts the view by how far the two fingers' midpoint moved, clamped so translation stays
     * between txMin and 0. Example: view width 1000 and sx 1.5 give txMin -500; with tx -100 and
     * dx -450, _tx is -550, so dx becomes -400 and tx lands on -500. When the scaled image is
     * narrower than the view, txMin is 0 and that axis does not move.
     */
    private fun panImage(x1: Float, x2: Float, y1: Float, y2: Float) {
        image ?: return

        val cx = (touchX1 + touchX2) / 2f
        val cy = (touchY1 + touchY2) / 2f
        var dx = (x1 + x2) / 2f - cx
        var dy = (y1 + y2) / 2f - cy

        val values = FloatArray(9)
        transformMatrix.getValues(values)
        val sx = values[Matrix.MSCALE_X]
        val sy = values[Matrix.MSCALE_Y]
        val tx = values[Matrix.MTRANS_X]
        val ty = values[Matrix.MTRANS_Y]

        val txMin = if ((image!!.width * sx) < width) 0f else (-1 * width * (sx - 1))
        val tyMin = if ((image!!.height * sy) < height) 0f else (-1 * height * (sy - 1))

        val _tx = tx + dx
        val _ty = ty + dy

        if (txMin == 0f || _tx > 0f) dx = 0f else if (_tx < txMin) dx = txMin - tx
        if (tyMin == 0f || _ty > 0f) dy = 0f else if (_ty < tyMin) dy = tyMin - ty

        if (dx != 0f || dy != 0f) transformMatrix.postTranslate(dx, dy)

        invalidate()
    }

    /**
     * Compares the direction, in radians, that each finger moved since the last event. Both moving
     * right gives 0 and 0, so the gesture pans; moving apart horizontally gives 0 and π, a
     * difference of about 3.14, so it is treated as a pinch.
     */
    private fun isRotationSmall(
        x1: Float, y1: Float, x1_: Float, y1_: Float,
        x2: Float, y2: Float, x2_: Float, y2_: Float
    ): Boolean {
        val angleLimit = 1.5f
        val angle1 = atan2((y1 - y1_).toDouble(), (x1 - x1_).toDouble()).toFloat()
        val angle2 = atan2((y2 - y2_).toDouble(), (x2 - x2_).toDouble()).toFloat()
        val angleDiff = abs(angle1 - angle2)
        return angleDiff < angleLimit
    }

    private fun mapToImage(x: Float, y: Float): PointF {
        // The inverse is recomputed on every call, so it always matches the current pan and zoom.
        transformMatrix.invert(inverseMatrix)
        val point = floatArrayOf(x, y)
        inverseMatrix.mapPoints(point)
        return PointF(point[0], point[1])
    }

    private fun updateFitMatrix() {
        image?.let {
            val viewWidth = width.toFloat()
            val viewHeight = height.toFloat()
            val imageWidth = it.width.toFloat()
            val imageHeight = it.height.toFloat()

            // Example: a 1080x1920 view and a 2000x1000 bitmap give scale min(0.54, 1.92) = 0.54,
            // dx 0 and dy (1920 - 540) / 2 = 690.
            val scaleFactor = min(viewWidth / imageWidth, viewHeight / imageHeight)
            val dx = (viewWidth - (imageWidth * scaleFactor)) / 2
            val dy = (viewHeight - (imageHeight * scaleFactor)) / 2

            fitMatrix.reset()
            fitMatrix.postScale(scaleFactor, scaleFactor)
            fitMatrix.postTranslate(dx, dy)
        }
    }

    /**
     * Copies the bitmap as mutable ARGB_8888 and paints each mask after undoing the fit. With the
     * numbers above, a mask left of 108 maps to pixel 200, and a top of 790 maps to (790 - 690) /
     * 0.54 ≈ 185. This relies on the current view size, so it must be called after layout.
     */
    fun getMaskedImage(): Bitmap? {
        image?.let {
            val resultBitmap = it.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(resultBitmap)
            maskManager.getMasks().forEach { mask ->
                image?.let {
                    val imageWidth = it.width.toFloat()
                    val imageHeight = it.height.toFloat()
                    val viewWidth = width.toFloat()
                    val viewHeight = height.toFloat()

                    val scaleFactor = min(viewWidth / imageWidth, viewHeight / imageHeight)
                    val dx = (viewWidth - (imageWidth * scaleFactor)) / 2
                    val dy = (viewHeight - (imageHeight * scaleFactor)) / 2

                    val left = (mask.left - dx) / scaleFactor
                    val top = (mask.top - dy) / scaleFactor
                    val right = (mask.right - dx) / scaleFactor
                    val bottom = (mask.bottom - dy) / scaleFactor

                    canvas.drawRect(Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt()), maskPaint)
                }
            }
            return resultBitmap
        }
        return null
    }

    /**
     * The bitmap, then the masks, then the selection are drawn inside the same transformMatrix, so
     * all three share the pan and zoom.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.concat(transformMatrix)

        image?.let {
            val bitmapPaint = Paint()
            bitmapPaint.isAntiAlias = true
            canvas.drawBitmap(it, fitMatrix, bitmapPaint)
        }

        maskManager.getMasks().forEach { mask ->
            canvas.drawRect(mask, maskPaint)
        }

        selection?.let {
            canvas.drawRect(it, selectionPaint)
        }

        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The fit depends on the view size, so it is recomputed on every resize.
        updateFitMatrix()
        invalidate()
    }

    /**
     * A single pointer drives selection; with two or more, only pointers 0 and 1 are read. The
     * method returns true for every event, so the view keeps receiving the rest of each gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount < 2) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> startSelection(event)
                MotionEvent.ACTION_MOVE -> updateSelection(event)
                MotionEvent.ACTION_UP -> finishSelection(event)
            }
        } else {
            // A multi-touch gesture discards the rectangle in progress without adding it as a
            // mask.
            selection = null
            when (event.actionMasked) {
                // Records baselines when the second finger lands, so the first move compares
                // against fresh positions.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    touchX1 = event.getX(0)
                    touchY1 = event.getY(0)
                    touchX2 = event.getX(1)
                    touchY2 = event.getY(1)
                    lastPinchDistance = distance(touchX1, touchY1, touchX2, touchY2)
                }
                MotionEvent.ACTION_MOVE -> {
                    val x1 = event.getX(0)
                    val y1 = event.getY(0)
                    val x2 = event.getX(1)
                    val y2 = event.getY(1)
                    val pinchDistance = distance(x1, y1, x2, y2)

                    // The scale detector only sees moves that are not pans and that exceed the
                    // distance threshold.
                    if (isRotationSmall(x1, y1, touchX1, touchY1, x2, y2, touchX2, touchY2)) {
                        panImage(x1, x2, y1, y2)
                    } else if (abs(pinchDistance - lastPinchDistance) > pinchThreshold) {
                        scaleDetector.onTouchEvent(event)
                    }
                    // Baselines advance on every move, so each move is compared only with the one
                    // before it.
                    touchX1 = x1
                    touchY1 = y1
                    touchX2 = x2
                    touchY2 = y2
                    lastPinchDistance = pinchDistance
                }
            }
        }

        return true
    }

    fun setImage(image: Bitmap) {
        this.image = image
        // Before layout the size is 0, so the fit is left to onSizeChanged.
        if (width > 0 && height > 0) {
            updateFitMatrix()
        }
        invalidate()
    }

    fun setListener(listener: PosiMaskableViewListener) {
        this.listener = listener
    }

    /**
     * Limits total zoom to between 1x and 2x; a step that would go outside that range is ignored.
     * While the translation is within [-(bitmap size × (scale - 1)), 0], it scales about the focus
     * point. Otherwise setScale replaces the whole matrix, which drops the current translation.
     * Returning true marks the event as consumed, even when the step is ignored.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val values = FloatArray(9)
            transformMatrix.getValues(values)
            val sx = values[Matrix.MSCALE_X]
            val tx = values[Matrix.MTRANS_X]
            val ty = values[Matrix.MTRANS_Y]
            val scaleFactor = sx * detector.scaleFactor
            if ((1.0 <= scaleFactor) && (scaleFactor <= 2.0)) {
                val maxTranslationX = (image?.width ?: 0) * (scaleFactor - 1)
                val maxTranslationY = (image?.height ?: 0) * (scaleFactor - 1)
                if ((-maxTranslationX <= tx) && (tx <= 0) && (-maxTranslationY <= ty) && (ty <= 0)) {
                    transformMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
                } else {
                    transformMatrix.setScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
                }
                invalidate()
            }
            return true
        }
    }
}
