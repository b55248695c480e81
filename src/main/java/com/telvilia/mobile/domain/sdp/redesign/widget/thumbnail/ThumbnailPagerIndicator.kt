/*
 * Draws a horizontal row of dot images marking the current page, configured from the
 * CustomizablePageIndicator styleable attributes. init reads the drawables, the spacing and an
 * optional page count. setPageCount rebuilds one ImageView per page, plus an optional trailing
 * "more" image, and then selects page 0. setCurrentPage keeps exactly one dot on the "current"
 * drawable by resetting the previous dot before it marks the new one. Entries in pageResources
 * replace the shared drawables for single pages.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.thumbnail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.util.Pair
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.parts.util.getColorCompat

@SuppressLint("CustomViewStyleable")
class ThumbnailPagerIndicator(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    // key: page
    private val pageResources: MutableMap<Int, Pair<Int, Int>> = HashMap()

    /**
     * Set only by setPageCount, so setPageCount must run before setCurrentPage is called.
     */
    private lateinit var dots: Array<ImageView>
    private var currentPage = 0
    private var normalResId = 0
    private var currentResId = 0
    private var moreResId = 0
    private var marginBetween = 0

    init {
        orientation = HORIZONTAL


        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomizablePageIndicator)
        try {
            marginBetween = a.getDimensionPixelSize(R.styleable.CustomizablePageIndicator_margin_between_dots, 0)
            normalResId = a.getResourceId(R.styleable.CustomizablePageIndicator_resource_normal, 0)
            currentResId = a.getResourceId(R.styleable.CustomizablePageIndicator_resource_current, 0)
            moreResId = a.getResourceId(R.styleable.CustomizablePageIndicator_resource_more, 0)
            val pageCount = a.getInteger(R.styleable.CustomizablePageIndicator_page_count, 0)

            // Spacing is applied before any dots exist, so the divider already covers the dots
            // created by the page_count attribute.
            setMarginBetween(marginBetween)
            if (pageCount > 0) {
                setPageCount(pageCount)
            }
        } catch (e: Exception) {
            // Bad attributes are only logged; the view keeps whatever fields were read before the
            // failure, and recycle still runs in the finally block.
            L.error(javaClass.simpleName, e)
        }  finally {
            a.recycle()
        }
    }

    private fun getNormalResId(page: Int): Int {
        val pageResource = pageResources[page]
        return if (pageResource != null) pageResource.first ?: 0 else normalResId
    }

    private fun getCurrentResId(page: Int): Int {
        val pageResource = pageResources[page]
        return if (pageResource != null) pageResource.first ?: 0 else currentResId
    }

    /**
     * Spacing is drawn as a transparent divider shown only between children, never before the
     * first dot or after the last. For example, 8 px gives an 8 px gap between each pair of
     * neighbouring dots, including the gap before the "more" image. A value of 0 or less leaves no
     * divider.
     */
    private fun setMarginBetween(marginBetweens: Int) {
        if (marginBetweens > 0) {
            showDividers = SHOW_DIVIDER_MIDDLE
            val divideDrawable = GradientDrawable()
            divideDrawable.shape = GradientDrawable.RECTANGLE
            divideDrawable.setColor(context.getColorCompat(R.color.rds_transparent))
            divideDrawable.apply {
                setSize(marginBetweens, 1)
            }

            dividerDrawable = divideDrawable
        }
    }

    fun clearPageResources() {
        pageResources.clear()
    }

    fun setCurrentPage(page: Int) {
        // Indices at or past the dot count are ignored, so the current dot stays as it was.
        if (page < dots.size) {
            // The old dot is reset before currentPage moves; otherwise it would keep the "current"
            // drawable.
            dots[currentPage].setImageResource(getNormalResId(currentPage))
            currentPage = page
            dots[currentPage].setImageResource(getCurrentResId(currentPage))
        }
    }

    fun setPageCount(pageCount: Int) {
        // Resets the index before the array is replaced, because the old index may be past the end
        // of the new, shorter array.
        currentPage = 0
        removeAllViews()
        dots = Array(pageCount) {
            val imageView = ImageView(context).apply {
                setImageResource(getNormalResId(it))
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }

            addView(imageView)

            imageView
        }

        // The "more" image is added after the dots but is not stored in dots, so setCurrentPage
        // never changes it. With 3 pages the layout has 4 children.
        if (pageCount > 1 && 0 != moreResId) {
            val imageView = ImageView(context).apply {
                setImageResource(moreResId)
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
            addView(imageView)
        }

        // With 0 pages there is no dot to select, so the row stays empty.
        if (pageCount > 0) {
            setCurrentPage(0)
        }
    }
}
