/*
 * Computes a measured width and height for an image view from its measure specs. The width is
 * taken from the width spec. The height is either raised to the width or replaced by the scaled
 * content height and then clamped by the optional limits in ImageDimensionParams.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.util

import android.view.View
import android.widget.ImageView

import com.telvilia.mobile.common.dto.widget.SizeVO

import kotlin.math.roundToInt

class ImageDimensionMeasurer {
    companion object {
        fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int, imageView: ImageView, imageDimensionParams: ImageDimensionParams): MeasuredDimension {
            val newWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            val viewWidth: Int = View.resolveSize(newWidth, widthMeasureSpec)
            var viewHeight: Int = View.MeasureSpec.getSize(heightMeasureSpec)
            if (viewHeight < viewWidth) {
                // A height below the resolved width is raised to that width
                viewHeight = viewWidth
            } else {
                // A null result, for example from a missing drawable, leaves the spec height in
                // place.
                val dimensions: SizeVO? = ImageContentScaledDimension.computeScaledSize(imageView.drawable, imageView.scaleType, viewWidth, viewHeight)
                dimensions?.height?.let {
                    viewHeight = it
                }

                // Aspect ratios are height per width: a width of 300 with a maxAspectRatio of 1.5
                // caps the height at 450.
                imageDimensionParams.maxAspectRatio?.let { maxAspect ->
                    viewHeight = viewHeight.coerceAtMost((newWidth * maxAspect).roundToInt())
                }

                imageDimensionParams.minAspectRatio?.let { minAspect ->
                    viewHeight = viewHeight.coerceAtLeast((newWidth * minAspect).roundToInt())
                }

                // This cap is applied last, so it overrides the minimum aspect ratio when the two
                // conflict.
                imageDimensionParams.maxHeightInPx?.let { maxHeight ->
                    viewHeight = viewHeight.coerceAtMost(maxHeight)
                }
            }
            return MeasuredDimension(viewWidth, viewHeight)
        }
    }
}
