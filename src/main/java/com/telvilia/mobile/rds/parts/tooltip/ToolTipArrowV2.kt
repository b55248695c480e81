/*
 * Draws the tooltip arrow as a filled triangle sized from two dp constants: the base runs along
 * the tooltip's edge and the depth points away from it. The measured size swaps with the arrow's
 * orientation. onDraw fills a path whose tip points to the side that arrowPosition names.
 */
package com.telvilia.mobile.rds.parts.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.dpToPx

/**
 * The arrow of [TooltipV2]: a filled triangle in the tooltip's colour, pointing out of the side that
 * [arrowPosition] names.
 */
class ToolTipArrowV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val path = Path()
    /**
     * Both lengths are converted to pixels once, when the view is created.
     */
    private val base = context.dpToPx(12)
    private val depth = context.dpToPx(6)

    @ColorInt
    var color: Int = Color.BLACK
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    var arrowPosition: TooltipV2.ArrowPosition = TooltipV2.ArrowPosition.BOTTOM
        set(value) {
            field = value
            // requestLayout is needed because a new position can swap the measured width and
            // height; invalidate alone would keep the old size.
            requestLayout()
            invalidate()
        }

    init {
        // The property initializer does not run the setter, so the paint gets its first colour
        // here.
        paint.color = color
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored. When canSetOffsetX() is true the view is base wide and
        // depth tall; otherwise it is depth wide and base tall.
        if (arrowPosition.canSetOffsetX()) {
            setMeasuredDimension(base, depth)
        } else {
            setMeasuredDimension(depth, base)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The path is reused across draws and must be reset first, or each draw would add another
        // triangle to it.
        path.reset()
        // The tip points away from the content: a BOTTOM arrow sits under the content and points
        // down.
        when (arrowPosition) {
            TooltipV2.ArrowPosition.BOTTOM -> {
                path.moveTo(0f, 0f); path.lineTo(w, 0f); path.lineTo(w / 2, h)
            }
            TooltipV2.ArrowPosition.TOP -> {
                path.moveTo(0f, h); path.lineTo(w, h); path.lineTo(w / 2, 0f)
            }
            TooltipV2.ArrowPosition.LEFT -> {
                path.moveTo(w, 0f); path.lineTo(w, h); path.lineTo(0f, h / 2)
            }
            TooltipV2.ArrowPosition.RIGHT -> {
                path.moveTo(0f, 0f); path.lineTo(0f, h); path.lineTo(w, h / 2)
            }
        }
        path.close()
        canvas.drawPath(path, paint)
    }
}
