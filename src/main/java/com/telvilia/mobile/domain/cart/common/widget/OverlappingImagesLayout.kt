/*
 * Shows a row of rounded images that overlap sideways, with the first list item at the right edge
 * and each later item one step further left. setImages clears and rebuilds the child views and
 * sets the overlap and first-item size. onMeasure reads those values, so they must be set before
 * the next layout pass. FrameLayout draws children in the order they were added, so the leftmost
 * (last) image is drawn on top.
 */
package com.telvilia.mobile.domain.cart.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.cart.RoundedImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class OverlappingImagesLayout @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    i: Int = 0,
) : FrameLayout(context, set, i) {
    /**
     * Views built by the last setImages call; onMeasure sizes the layout from how many there are.
     */
    private val imageViews = ArrayList<RoundedImageView>()
    /**
     * Overlap in pixels, set by setImages before any view is created, because createImageView and
     * onMeasure both read it.
     */
    private var overlap = 0
    private var defaultSize = Dp.toPx(36, context)
    /**
     * Pixel size of the first item; onMeasure uses it as the height and as the step for the width.
     */
    private var itemSize = Dp.toPx(36, context)

    /**
     * Builds one square image view sized from the item's width in dp, or 36dp when the width is
     * not positive, then sets its border, corners and image.
     */
    private fun createImageView(item: RoundedImageVO, index: Int, totalCount: Int): RoundedImageView {
        return RoundedImageView(context).apply {
            val originalSize = if (item.width > 0) {
                Dp.toPx(item.width, context)
            } else {
                defaultSize
            }
            val displaySize = originalSize
            layoutParams = FrameLayout.LayoutParams(displaySize, displaySize).apply {
                // Reverses the order so index 0 goes furthest right; with 3 items of 36dp and 6dp
                // overlap the margins are 60, 30 and 0dp.
                leftMargin = (totalCount - 1 - index) * (displaySize - overlap)
            }

            // With no value the border is 1dp and white, and white is also used when the colour
            // string cannot be parsed.
            val borderWidth = item.borderWidth ?: 1
            val borderColor = item.borderColor?.let {
                WidgetUtil.parseColorOrDefault(it, Color.WHITE)
            } ?: Color.WHITE
            // A positive radius is taken in dp; zero, negative or missing gives half the size,
            // which makes the image a circle.
            val cornerRadius = item.cornerRadius?.let {
                if (it > 0) Dp.toPx(it, context).toFloat()
                else (displaySize / 2).toFloat()
            } ?: (displaySize / 2).toFloat()

            setBorderWidth(Dp.toPx(borderWidth, context).toFloat())
            setBorderColor(borderColor)
            setCornerRadius(cornerRadius)

            // With no url the view stays empty but still takes its slot in the row.
            item.url?.let { url ->
                ImageLoader.requesterFromContext(context)
                    .load(url)
                    .size(displaySize, displaySize)
                    .fitCenter()
                    .into(this)
            }
        }
    }

    /**
     * Replaces all images. overlapInMargin is in dp and defaults to 6 when null.
     */
    fun setImages(images: List<*>?, overlapInMargin: Int?) {
        removeAllViews()
        imageViews.clear()

        // A null or empty list hides the layout and leaves it with no children.
        if (images.isNullOrEmpty()) {
            visibility = GONE
            return
        }

        visibility = VISIBLE
        overlap = Dp.toPx(overlapInMargin ?: 6, context)

        images.forEachIndexed { index, element ->
            val item = element as RoundedImageVO?
            if (item != null) {
                // The slot position is computed from the full list size.
                val imageView = createImageView(item, index, images.size)
                imageViews.add(imageView)
                addView(imageView)

                // Only the first item sets itemSize, so later items of another size do not change
                // the measured height or step.
                if (index == 0) {
                    itemSize = if (item.width > 0) Dp.toPx(item.width, context) else defaultSize
                }
            }
        }

        requestLayout()
    }

    /**
     * With no children the layout takes no space.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            setMeasuredDimension(0, 0)
            return
        }

        val totalWidth = if (imageViews.isNotEmpty()) {
            // Each image after the first adds its size minus the overlap: 3 items of 36dp with 6dp
            // overlap give 36 + 2 × 30 = 96dp.
            itemSize + (imageViews.size - 1) * (itemSize - overlap)
        } else {
            0
        }
        setMeasuredDimension(totalWidth, itemSize)
        // Children are measured with the parent's specs, while this view's own size is fixed by
        // the calculation above.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }
}
