/*
 * Text view whose four compound drawables come from XML attributes, share one size and one tint
 * list, and can be shifted away from where TextView centres them. The constructor reads the
 * attributes, sizes and tints each drawable and installs them. onSizeChanged records the view
 * width and recomputes bounds through setDrawableBounds, which reads that width and the current
 * line count. setLeftDrawable swaps only the left drawable, and its alignment is recomputed on the
 * next size change.
 */
package com.telvilia.mobile.rds.parts.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import com.telvilia.mobile.rds.parts.R

class DrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Width from the last onSizeChanged; it is zero until the first size change, and the
     * top-drawable offset reads it.
     */
    private var viewWidth: Int = 0

    /**
     * When true, bounds start at 0 and TextView's own centring is kept; when false, side and top
     * drawables are offset in setDrawableBounds.
     */
    private var drawableAlignCenter: Boolean = true
    private var drawableRight: Drawable? = null
    private var drawableLeft: Drawable? = null
    private var drawableTop: Drawable? = null
    private var drawableBottom: Drawable? = null
    /**
     * Shared pixel size for every drawable; 0 means unset, and setDrawableBounds then falls back
     * to the drawable's intrinsic size.
     */
    private var drawableWidth: Int = 0
    private var drawableHeight: Int = 0
    private var drawableColor: ColorStateList? = null

    init {
        // Only attributes present in the XML are visited through indexCount and getIndex, so unset
        // ones keep the field defaults; recycle releases the TypedArray afterwards.
        context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView).apply {
            for (i in 0 until indexCount) {
                getIndex(i).let { attrIndex ->
                    when (attrIndex) {
                        R.styleable.DrawableTextView_android_drawableRight ->
                            drawableRight = getDrawable(attrIndex)

                        R.styleable.DrawableTextView_android_drawableLeft ->
                            drawableLeft = getDrawable(attrIndex)

                        R.styleable.DrawableTextView_android_drawableTop ->
                            drawableTop = getDrawable(attrIndex)

                        R.styleable.DrawableTextView_android_drawableBottom ->
                            drawableBottom = getDrawable(attrIndex)

                        R.styleable.DrawableTextView_rds_drawableWidth ->
                            drawableWidth = getDimensionPixelSize(attrIndex, 0)

                        R.styleable.DrawableTextView_rds_drawableHeight ->
                            drawableHeight = getDimensionPixelSize(attrIndex, 0)

                        R.styleable.DrawableTextView_rds_drawableColor ->
                            drawableColor = getColorStateList(attrIndex)

                        R.styleable.DrawableTextView_rds_isDrawableAlignCenter ->
                            drawableAlignCenter = getBoolean(attrIndex, true)
                    }
                }
            }
            recycle()
        }

        // Each non-null drawable gets the configured size and tint list; SRC_ATOP tints only the
        // pixels the drawable already covers.
        listOf(drawableLeft, drawableTop, drawableRight, drawableBottom).forEach {
            it?.setBounds(0, 0, drawableWidth, drawableHeight)

            it?.apply {
                DrawableCompat.setTintList(it, drawableColor)
                DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_ATOP)
            }
        }

        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom)
    }

    private fun setDrawableBounds(drawable: Drawable, index: Int) {
        val dw = if (drawableWidth == 0) drawable.intrinsicWidth else drawableWidth
        val dh = if (drawableHeight == 0) drawable.intrinsicHeight else drawableHeight

        when (index) {
            // Side drawables: unless centered, shift up to line up with the first text line
            LEFT_DRAWABLE_INDEX, RIGHT_DRAWABLE_INDEX -> {
                // Example: lineCount 3 and lineHeight 40 give top = -60 + 20 = -40, which moves
                // the drawable up one line from the vertical centre so it sits beside the first
                // line.
                val top = if (drawableAlignCenter) 0 else (-lineCount * lineHeight / 2 + lineHeight / 2)
                val bottom = if (drawableAlignCenter) dh else (top + dh)

                drawable.setBounds(0, top, dw, bottom)
            }
            // Top drawable: unless centered, shift toward the left edge of the view
            TOP_DRAWABLE_INDEX -> {
                // Example: viewWidth 300 and dw 24 give left = -150 + 12 = -138, which moves the
                // drawable from the horizontal centre to the left edge.
                val left = if (drawableAlignCenter) 0 else (-(viewWidth) / 2 + dw / 2)
                val right = if (drawableAlignCenter) dw else (left + dw)

                drawable.setBounds(left, 0, right, dh)
            }
            else -> {
                // The bottom drawable, and any other index, is given empty bounds.
                drawable.setBounds(0, 0, 0, 0)
            }
        }
    }

    /**
     * Applies the same size and tint as the constructor, then reinstalls all four drawables with
     * the new left one.
     */
    fun setLeftDrawable(leftDrawable: Drawable?) {
        leftDrawable?.setBounds(0, 0, drawableWidth, drawableHeight)

        leftDrawable?.apply {
            DrawableCompat.setTintList(leftDrawable, drawableColor)
            DrawableCompat.setTintMode(leftDrawable, PorterDuff.Mode.SRC_ATOP)
        }

        drawableLeft = leftDrawable
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Stored before bounds are computed, because the top-drawable offset reads viewWidth.
        viewWidth = w

        val drawables: Array<out Drawable?> = compoundDrawables
        val compoundLeftDrawable = drawables[LEFT_DRAWABLE_INDEX]
        val compoundTopDrawable = drawables[TOP_DRAWABLE_INDEX]
        val compoundRightDrawable = drawables[RIGHT_DRAWABLE_INDEX]
        val compoundBottomDrawable = drawables[BOTTOM_DRAWABLE_INDEX]

        compoundLeftDrawable?.let { setDrawableBounds(it, LEFT_DRAWABLE_INDEX) }
        compoundTopDrawable?.let { setDrawableBounds(it, TOP_DRAWABLE_INDEX) }
        compoundRightDrawable?.let { setDrawableBounds(it, RIGHT_DRAWABLE_INDEX) }
        compoundBottomDrawable?.let { setDrawableBounds(it, BOTTOM_DRAWABLE_INDEX) }

        // Reinstalling the same drawables makes TextView use their new bounds.
        setCompoundDrawables(compoundLeftDrawable, compoundTopDrawable, compoundRightDrawable, compoundBottomDrawable)
    }

    /**
     * These are indexes into compoundDrawables, which orders the drawables left, top, right,
     * bottom.
     */
    companion object {
        const val LEFT_DRAWABLE_INDEX = 0
        const val TOP_DRAWABLE_INDEX = 1
        const val RIGHT_DRAWABLE_INDEX = 2
        const val BOTTOM_DRAWABLE_INDEX = 3
    }
}
