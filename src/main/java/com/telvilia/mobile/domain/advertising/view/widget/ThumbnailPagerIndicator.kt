/*
 * Draws a horizontal row of dot images that marks the current page of a thumbnail gallery. The
 * init block reads the dot drawables, spacing and an optional starting page count from the
 * CustomizablePageIndicator attributes. setPageCount rebuilds the dots and must run before
 * setCurrentPage, which otherwise reads the uninitialised lateinit array. setCurrentPage swaps
 * drawables between the old dot and the new one. An extra "more" dot is added after the page dots
 * when one is configured and there is more than one page.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.util.Pair
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.parts.util.getColorSafely
import java.util.HashMap

/** 썸네일 갤러리 용 페이지 인디케이터 */
@SuppressLint("CustomViewStyleable")
class ThumbnailPagerIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var currentPage: Int = 0
    private lateinit var dots: Array<ImageView>
    private var dividerMargin: Int = 0
    private var normalResId: Int = 0
    private var currentResId: Int = 0
    private var moreResId: Int = 0
    /**
     * Keyed by dot position. An entry replaces the drawable for both the normal and the current
     * state of that dot.
     */
    private val dotStates: HashMap<Int, Pair<Int?, String?>> = HashMap()

    /**
     * A position with an entry uses its first value, and a null first value falls back to 0 rather
     * than to normalResId; the same holds for resolveCurrentRes.
     */
    private fun resolveNormalRes(pos: Int): Int = if (dotStates.containsKey(pos)) dotStates[pos]?.first ?: 0 else normalResId
    private fun resolveCurrentRes(pos: Int): Int = if (dotStates.containsKey(pos)) dotStates[pos]?.first ?: 0 else currentResId

    /**
     * Spacing comes from a transparent divider margin px wide, drawn between children, so the
     * "more" dot is spaced the same way. A margin of 0 or less adds no divider.
     */
    private fun setMarginBetween(margin: Int) {
        if (margin > 0) {
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(context.getColorSafely(R.color.rds_transparent))
                setSize(margin, 1)
            }
        }
    }

    fun setCurrentPage(page: Int) {
        // Out-of-range pages are ignored; for example, with 5 dots, setCurrentPage(7) changes
        // nothing.
        if (page < dots.size) {
            // The old dot is reset before currentPage moves, so only one dot is shown as current.
            dots[currentPage].setImageResource(resolveNormalRes(currentPage))
            currentPage = page
            dots[currentPage].setImageResource(resolveCurrentRes(currentPage))
        }
    }

    fun setPageCount(count: Int) {
        // Reset first so the setCurrentPage(0) below does not index a dot from the old, possibly
        // larger, array.
        currentPage = 0
        removeAllViews()
        dots = Array(count) { ImageView(context) }
        for (i in 0 until count) {
            dots[i].setImageResource(resolveNormalRes(i))
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            dots[i].layoutParams = lp
            addView(dots[i])
        }
        // The "more" dot is not part of dots, so it is never highlighted and never counts as a
        // page.
        if (count > 1 && moreResId != 0) {
            val moreDot = ImageView(context)
            moreDot.setImageResource(moreResId)
            moreDot.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            addView(moreDot)
        }
        // A count of 0 leaves an empty row with nothing highlighted.
        if (count > 0) {
            setCurrentPage(0)
        }
    }

    init {
        orientation = HORIZONTAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomizablePageIndicator)
        try {
            dividerMargin = typedArray.getDimensionPixelSize(
                R.styleable.CustomizablePageIndicator_margin_between_dots,
                0
            )
            normalResId = typedArray.getResourceId(R.styleable.CustomizablePageIndicator_resource_normal, 0)
            currentResId = typedArray.getResourceId(R.styleable.CustomizablePageIndicator_resource_current, 0)
            moreResId = typedArray.getResourceId(R.styleable.CustomizablePageIndicator_resource_more, 0)
            val pageCount = typedArray.getInteger(R.styleable.CustomizablePageIndicator_page_count, 0)
            setMarginBetween(dividerMargin)
            if (pageCount > 0) {
                setPageCount(pageCount)
            }
        } catch (e: Exception) {
            L.d(ThumbnailPagerIndicator::class.java.simpleName, e)
        } finally {
            // Recycled in finally so the TypedArray is released even after an exception.
            typedArray.recycle()
        }
    }
}
