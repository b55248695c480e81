/*
 * Horizontal row of dot ImageViews that marks the current pager page, with an optional trailing
 * "more" image. setPageCount rebuilds the dots, and setCurrentPage repaints only the old and new
 * dots. Each dot's image comes from per-position overrides in pageResources, falling back to
 * defaults from XML attributes or setDefaultResIds. dots is lateinit, so setCurrentPage and
 * setPageResources need setPageCount to have run first, either directly or through a positive XML
 * page_count.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.util.Pair
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.foundation.util.ArrayUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.parts.util.getColorSafely

@SuppressLint("CustomViewStyleable")
class ThumbnailPagerIndicator(
    context: Context,
    attrs: AttributeSet?,
) :
    LinearLayout(context, attrs) {
    private var marginBetween = 0
    private var normalResId = 0
    private var moreResId = 0
    private var currentResId = 0

    /**
     * Maps a position to a pair of normal and current images. clearPages drops these overrides but
     * does not repaint existing dots.
     */
    private val pageResources: MutableMap<Int, Pair<Int, Int>> = HashMap()

    fun clearPages() {
        pageResources.clear()
    }

    /**
     * Existing dots keep their images until setPageCount or setCurrentPage repaints them.
     */
    fun setDefaultResIds(normalRes: Int, currentRes: Int) {
        normalResId = normalRes
        currentResId = currentRes
    }

    fun setPageResources(position: Int, normalRes: Int, currentRes: Int) {
        pageResources[position] = Pair.create(normalRes, currentRes)

        // If ArrayUtil.hasIndex accepts the position, that dot is repainted now. Otherwise the
        // override is only stored and applied when dots are next built.
        if (ArrayUtil.hasIndex(dots, position)) {
            if (position == currentPage) {
                dots[position]?.setImageResource(currentRes)
            } else {
                dots[position]?.setImageResource(normalRes)
            }
        }
    }

    /**
     * Declared before init, so these are set before init calls setPageCount.
     */
    private var currentPage = 0
    private lateinit var dots: Array<ImageView?>


    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Read errors are only logged, and the finally block recycles the typed array on every
        // path.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomizablePageIndicator)
        try {
            marginBetween = array.getDimensionPixelSize(R.styleable.CustomizablePageIndicator_margin_between_dots, 0)
            normalResId = array.getResourceId(R.styleable.CustomizablePageIndicator_resource_normal, 0)
            currentResId = array.getResourceId(R.styleable.CustomizablePageIndicator_resource_current, 0)
            moreResId = array.getResourceId(R.styleable.CustomizablePageIndicator_resource_more, 0)
            val count = array.getInteger(R.styleable.CustomizablePageIndicator_page_count, 0)

            setMarginBetween(marginBetween)

            if (count > 0) {
                setPageCount(count)
            }
        } catch (e: Exception) {
            L.d(ThumbnailPagerIndicator::class.java.simpleName, e)
        } finally {
            array.recycle()
        }
    }

    fun setCurrentPage(newPage: Int) {
        // Values at or above dots.size are ignored, and the old dot stays current. Moving from 2
        // to 3 resets dot 2 to its normal image, then gives dot 3 its current image.
        if (newPage < dots.size) {
            dots [currentPage]?.setImageResource(resolveNormalResId(currentPage))
            currentPage = newPage
            dots [currentPage]?.setImageResource(resolveCurrentResId(newPage))
        }
    }

    fun setMarginBetween(marginBetween: Int) {
        // The spacing comes from a transparent divider of marginBetween by 1 drawn between
        // children, including before the "more" image. Values of zero or less leave the divider
        // settings unchanged.
        if (marginBetween > 0) {
            showDividers = SHOW_DIVIDER_MIDDLE

            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setColor(context.getColorSafely(R.color.rds_transparent))
            drawable.setSize(marginBetween, 1)
            dividerDrawable = drawable
        }
    }

    fun setPageCount(count: Int) {
        // Resetting this before setCurrentPage(0) keeps the stale index out of the new array. With
        // currentPage 4 and a new count of 3, setCurrentPage(0) would otherwise index dots[4].
        currentPage = 0
        removeAllViews()
        dots = arrayOfNulls(count)

        for (i in 0 until count) {
            dots [i] = ImageView(context).apply { setImageResource(resolveNormalResId(i)) }

            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            dots [i]?.layoutParams = params

            addView(dots [i])
        }

        // The "more" image is not in dots, so setCurrentPage never changes it.
        if (count > 1 && 0 != moreResId) {
            val moreImageView = ImageView(
                context
            )
            moreImageView.setImageResource(moreResId)

            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            moreImageView.layoutParams = params

            addView(moreImageView)
        }

        // With a count of 0, no dot is marked current.
        if (count > 0) {
            setCurrentPage(0)
        }
    }

    private fun resolveNormalResId(position: Int): Int {
        var resourceId = normalResId

        // A stored pair replaces the default even if its component is null, which yields 0
        // instead.
        if (pageResources.containsKey(position)) {
            pageResources[position]?.apply {
                resourceId = first ?: 0
            }
        }

        return resourceId
    }

    private fun resolveCurrentResId(position: Int): Int {
        var resourceId = currentResId

        if (pageResources.containsKey(position)) {
            pageResources[position]?.apply {
                resourceId = second ?: 0
            }
        }

        return resourceId
    }
}
