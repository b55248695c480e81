/*
 * An image view that clips its drawing to a rounded rectangle, can stroke a border along that
 * outline, and can bound its measured height. onSizeChanged sizes the clip rectangle, setRadius
 * sets the corners and setBorder creates the stroke paint, and onDraw combines all three each
 * frame. Image details gathered in imageLogging are handed to logException if drawing throws.
 */
package com.telvilia.mobile.ads.dco.ui.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.ui.model.ImageLogging
import kotlin.math.max
import kotlin.math.min

open class DcoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), DcoView {

    private val path = Path()
    private var rectF = RectF()
    /**
     * Eight values in x, y pairs for top-left, top-right, bottom-right and bottom-left, the order
     * Path.addRoundRect expects; setRadius writes equal x and y, so corners are circular arcs.
     */
    private val radius = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var borderPaint: Paint? = null
    private var imageLogging = ImageLogging()
    var logException: ((imageLogging: ImageLogging) -> Unit)? = null
    override var productView: DcoView? = null
    override var logging: HashMap<String, Any>? = null
    override var actualWidth: Int? = null
    override var actualHeight: Int? = null
    var maxExpandHeight: Int? = null
    var minExpandHeight: Int? = null

    override fun onDraw(canvas: Canvas) {
        try {
            // The path is rebuilt each frame from rectF and radius; until onSizeChanged has run,
            // rectF is empty, so the clip hides the whole image.
            path.reset()
            path.addRoundRect(rectF, radius, Path.Direction.CW)
            canvas.clipPath(path)
            super.onDraw(canvas)
            // The clip is still active here, so only the inner half of the stroke width is
            // visible.
            borderPaint?.let {
                canvas.drawPath(path, it)
            }
        } catch (e: RuntimeException) {
            // With no listener set, the exception is dropped without any record.
            logException?.let {
                imageLogging.errorMessage = e.message
                it(imageLogging)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        actualWidth = measuredWidth
        actualHeight = measuredHeight

        // Remeasures with the height clamped to at most maxExpandHeight and at least
        // minExpandHeight, keeping the parent's mode; e.g. max 300 and min 100 give 300 for a
        // parent of 500 and 100 for a parent of 80. actualWidth and actualHeight keep the first,
        // unclamped pass.
        maxExpandHeight?.let {
            val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
            if (parentHeight > 0) {
                val height = min(parentHeight, it)
                val checkedHeight = max(height, minExpandHeight ?: 0)
                val heightMeasureSpec = MeasureSpec.makeMeasureSpec(checkedHeight, MeasureSpec.getMode(heightMeasureSpec))
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectF.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    fun setBorder(width: Float, @ColorInt colorInt: Int) {
        // A width of zero or less leaves any earlier border paint in place.
        if (width <= 0f) {
            return
        }
        borderPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = colorInt
            strokeWidth = width
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        imageLogging.apply {
            imageViewSize = Size(layoutParams.width, layoutParams.height)
            // A null bitmap leaves the previously recorded bitmap size unchanged.
            bm?.let {
                bitmapSize = Size(it.width, it.height)
            }
            scaleType = this@DcoImageView.scaleType
        }
    }

    fun setRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        radius[0] = topLeft
        radius[1] = topLeft
        radius[2] = topRight
        radius[3] = topRight
        radius[4] = bottomRight
        radius[5] = bottomRight
        radius[6] = bottomLeft
        radius[7] = bottomLeft
    }
}
