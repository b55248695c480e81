package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.util

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.telvilia.mobile.common.dto.widget.SizeVO

import kotlin.math.roundToInt

class ImageContentScaledDimension {
    companion object {
        /**
         * Returns the size the drawable covers inside a view of the given size under the scale
         * type. It returns null for a missing drawable, a zero drawable or view height, or a scale
         * type not handled below (such as MATRIX, FIT_START, FIT_END or null).
         */
        fun computeScaledSize(drawable: Drawable?, scaleType: ImageView.ScaleType?, viewWidth: Int, viewHeight: Int): SizeVO? {
            val drawableWidth: Int
            val drawableHeight: Int

            if (drawable == null) {
                return null
            } else {
                drawableWidth = drawable.intrinsicWidth
                drawableHeight = drawable.intrinsicHeight
            }
            // Both aspect ratios below divide by these heights, so a zero height stops here.
            if (drawableHeight == 0 || viewHeight == 0) {
                return null
            }
            val scale: Float = drawableWidth / drawableHeight.toFloat()
            val contentScale: Float = viewWidth / viewHeight.toFloat()
            // A zero scale means zero intrinsic width, and `viewWidth / scale` would then divide
            // by zero.
            if (scale == 0.0f) {
                return SizeVO(0, 0)
            } else {
                val newWidth: Int
                val newHeight: Int
                when (scaleType) {
                    ImageView.ScaleType.FIT_CENTER -> {
                        // The content fits entirely inside the view. A 200x100 drawable (2.0) in a
                        // 300x300 view (1.0) is wider, so it becomes 300x150.
                        if (scale > contentScale) {
                            newWidth = viewWidth
                            newHeight = (viewWidth / scale).roundToInt()
                        } else {
                            newWidth = (viewHeight * scale).roundToInt()
                            newHeight = viewHeight
                        }
                        return SizeVO(newWidth, newHeight)
                    }
                    ImageView.ScaleType.FIT_XY -> {
                        return SizeVO(viewWidth, viewHeight)
                    }
                    ImageView.ScaleType.CENTER_CROP -> {
                        // The content fills the view and overflows the other axis. The same
                        // 200x100 drawable in 300x300 becomes 600x300.
                        if (scale > contentScale) {
                            newWidth = (viewHeight * scale).roundToInt()
                            newHeight = viewHeight
                        } else {
                            newWidth = viewWidth
                            newHeight = (viewWidth / scale).roundToInt()
                        }
                        return SizeVO(newWidth, newHeight)
                    }
                    ImageView.ScaleType.CENTER_INSIDE -> {
                        // Content that already fits keeps its intrinsic size and is never
                        // upscaled. Larger content scales exactly as in FIT_CENTER.
                        if (drawableWidth <= viewWidth && drawableHeight <= viewHeight) {
                            newWidth = drawableWidth
                            newHeight = drawableHeight
                        } else if (scale > contentScale) {
                            newWidth = viewWidth
                            newHeight = (viewWidth / scale).roundToInt()
                        } else {
                            newWidth = (viewHeight * scale).roundToInt()
                            newHeight = viewHeight
                        }
                        return SizeVO(newWidth, newHeight)
                    }
                    ImageView.ScaleType.CENTER -> {
                        return SizeVO(drawableWidth, drawableHeight)
                    }
                    else -> {
                        return null
                    }
                }
            }
        }

        fun computeViewScaledSize(view: ImageView?): SizeVO? {
            return if (view == null) null else computeScaledSize(view.drawable, view.scaleType, view.width, view.height)
        }
    }
}
