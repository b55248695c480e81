package com.telvilia.mobile.commonui.widget.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Draws a blurred copy of the target view's area under this view, then its background and children.
 * g sets the target and algorithm, e the radius, d turns the blur on or off, c turns redrawing on
 * each frame of the target on or off, a redraws once.
 */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var target: ViewGroup? = null
    private var algorithm: BlurAlgorithm? = null
    private var radius = 16f
    private var blurEnabled = true
    private var autoUpdate = false
    private var capturing = false
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        if (!capturing) invalidate()
        true
    }

    init {
        setWillNotDraw(false)
    }

    fun g(target: ViewGroup, algorithm: BlurAlgorithm) {
        this.algorithm?.destroy()
        this.target = target
        this.algorithm = algorithm
        invalidate()
    }

    fun e(radius: Float) {
        this.radius = radius
        invalidate()
    }

    fun d(enabled: Boolean) {
        this.blurEnabled = enabled
        invalidate()
    }

    fun c(autoUpdate: Boolean) {
        this.autoUpdate = autoUpdate
        val observer = target?.viewTreeObserver ?: return
        observer.removeOnPreDrawListener(preDrawListener)
        if (autoUpdate) observer.addOnPreDrawListener(preDrawListener)
    }

    fun a() {
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // While the target is being captured this view draws nothing, so it does not blur itself.
        if (capturing) return
        val target = target
        val algorithm = algorithm
        if (blurEnabled && target != null && algorithm != null && width > 0 && height > 0 && radius > 0f) {
            drawBlur(canvas, target, algorithm)
        }
        super.draw(canvas)
    }

    private fun drawBlur(canvas: Canvas, target: ViewGroup, algorithm: BlurAlgorithm) {
        val scale = algorithm.scaleFactor().coerceAtLeast(1f)
        val w = (width / scale).toInt().coerceAtLeast(1)
        val h = (height / scale).toInt().coerceAtLeast(1)
        val capture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val captureCanvas = Canvas(capture)
        val own = IntArray(2)
        val other = IntArray(2)
        getLocationInWindow(own)
        target.getLocationInWindow(other)
        captureCanvas.scale(w.toFloat() / width, h.toFloat() / height)
        captureCanvas.translate((other[0] - own[0]).toFloat(), (other[1] - own[1]).toFloat())
        capturing = true
        try {
            target.draw(captureCanvas)
        } finally {
            capturing = false
        }
        val blurred = algorithm.blur(capture, radius / scale)
        canvas.drawBitmap(blurred, null, Rect(0, 0, width, height), paint)
    }

    override fun onDetachedFromWindow() {
        target?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoUpdate) c(true)
    }
}
