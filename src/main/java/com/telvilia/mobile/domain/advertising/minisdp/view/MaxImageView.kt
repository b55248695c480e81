/*
 * An image view that, when its height is wrap content, reports at least the tallest height it has
 * measured so far. Setting a bitmap resets that maximum to the bitmap's height scaled to the
 * current width. Because of that reset, a new image can make the view shorter again.
 */
package com.telvilia.mobile.domain.advertising.minisdp.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class MaxImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var imageHeight = 0
    private var maxHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (maxHeight < measuredHeight) {
            maxHeight = measuredHeight
        }

        // -2 is WRAP_CONTENT; with a fixed height, the measured height from super is kept.
        if (layoutParams != null && layoutParams.height == -2) {
            if (maxHeight != measuredHeight) {
                setMeasuredDimension(measuredWidth, maxHeight)
            }
        }

    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        val bitmapDrawable = drawable as? BitmapDrawable
        // Before the first layout the width is 0, so no maximum is computed; drawables that are
        // not bitmaps are also skipped.
        if (bitmapDrawable != null && width != 0) {
            // The aspect-ratio height at the current width: a 400×300 bitmap in a view 1000 px
            // wide gives 300/400×1000 = 750.
            imageHeight = (bitmapDrawable.intrinsicHeight.toFloat() / bitmapDrawable.intrinsicWidth.toFloat() * width.toFloat()).toInt()
            maxHeight = imageHeight
        }

    }
}
