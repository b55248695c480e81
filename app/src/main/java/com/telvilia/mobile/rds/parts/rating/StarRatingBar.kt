/*
 * Draws a fixed row of five star drawables for a rating value, picking filled, half or empty for
 * each position, and measures itself to fit that row. Setting rating triggers a redraw. Changing
 * the edge size resizes all three drawables, and a replaced drawable is sized to the current edge.
 * onDraw reuses each drawable at every position by shifting the canvas, and onMeasure works out
 * the same row width, so layout and drawing agree.
 */
package com.telvilia.mobile.rds.parts.rating

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.telvilia.mobile.rds.parts.R
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class StarRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Any assignment invalidates, even with an unchanged value, so the next onDraw reads the new
     * rating.
     */
    internal var rating: Double = 0.0
        set(value) {
            field = value
            invalidate()
        }

    internal var starDrawableEdgeSize: Int = dpToPxRounded(context, 12)
        set(value) {
            // Bounds are reset only when the size really changes. Assigning the same value does
            // nothing.
            if (field != value) {
                field = value
                setDrawableBound(value)
            }
        }

    internal var fillStarDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_rds_star_fill_24)
        set(value) {
            field = value
            applyStarBounds(value)
        }
    internal var halfStarDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_rds_star_half_24)
        set(value) {
            field = value
            applyStarBounds(value)
        }
    internal var emptyStarDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_rds_star_empty_24)
        set(value) {
            field = value
            applyStarBounds(value)
        }

    private val starSpacing: Int = dpToPxRounded(context, 2)
    private var starIntrinsicWidth = 0

    private fun applyStarBounds(drawable: Drawable?) {
        val edgeSize = starDrawableEdgeSize
        // A zero or negative edge size, or a null drawable, leaves the drawable's bounds
        // untouched.
        if (edgeSize <= 0 || drawable == null) {
            return
        }
        drawable.setBounds(0, 0, edgeSize, edgeSize)
    }

    init {
        fillStarDrawable?.let { starIntrinsicWidth = it.intrinsicWidth }
    }

    private fun setDrawableBound(value: Int) {
        fillStarDrawable?.setBounds(0, 0, value, value)
        halfStarDrawable?.setBounds(0, 0, value, value)
        emptyStarDrawable?.setBounds(0, 0, value, value)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // If any of the three drawables is null, nothing is drawn.
        val fillStar = fillStarDrawable ?: return
        val halfStar = halfStarDrawable ?: return
        val emptyStar = emptyStarDrawable ?: return

        canvas.save()

        var i = 0
        while (i < NUM_OF_STAR) {
            // Example: rating 3.5 gives filled stars at positions 0 to 2 (3 > i), a half star at 3
            // because 3.5 - 3 equals 0.5, and an empty star at 4.
            when {
                rating.toInt() > i -> fillStar.draw(canvas)
                rating - i == 0.5 -> halfStar.draw(canvas)
                else -> emptyStar.draw(canvas)
            }

            // Each drawable's bounds sit at the origin, so shifting by edge plus spacing places
            // the next star. The restore below undoes all the shifts.
            canvas.translate((starSpacing + starDrawableEdgeSize).toFloat(), 0f)
            ++i
        }

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With the 12dp edge and 2dp spacing this is 5 * 12 + 4 * 2 = 68dp wide and 12dp high,
        // before the measure specs constrain it.
        val desiredWidth = starDrawableEdgeSize * NUM_OF_STAR + (starSpacing * (NUM_OF_STAR - 1))
        val desiredHeight = starDrawableEdgeSize
        val measuredWidth = resolveSizeAndState(desiredWidth, widthMeasureSpec, 0)
        val measuredHeight = resolveSizeAndState(desiredHeight, heightMeasureSpec, 0)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    companion object {
        const val NUM_OF_STAR = 5
    }
}
