/*
 * A tab selector whose horizontally scrolling item list gets left and right arrow buttons that
 * show or hide with the scroll position. The generated binding inflates the layout into this view.
 * The delegate hands the base class only the title, messages, dividers and item list from that
 * layout. After each measure change, setupArrows runs on a posted message: it sizes and colours
 * the arrows from the first item's divider, or hides them and sets isArrowHidden. The scroll
 * listener reads that flag before it toggles arrow visibility, and clicking an arrow scrolls by
 * half the list width.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTabIndicatorSelectorBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

open class IndicatorTabSelector @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseTabSelector(context, attr, defStyleAttr) {

    protected val binding: ProductDetailViewTabIndicatorSelectorBinding =
        ProductDetailViewTabIndicatorSelectorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only six views from the layout are wired here; every other slot is null, so this layout
     * supplies no collapse, flexbox, title image, item container, edge gradient or see-all views.
     */
    override var delegate: TabSelectorViewDelegate =
        object : TabSelectorViewDelegate {
            override val titleView: TextView = binding.title

            override val topMessageView: TextView = binding.topMessage

            override val bottomMessageView: TextView = binding.bottomMessage

            override val topDivider: Divider = binding.topDivider

            override val bottomDivider: Divider = binding.bottomDivider

            override val itemListView: RecyclerView = binding.itemList

            override val titleLayout: ViewGroup? = null

            override val titleImageView: ImageView? = null

            override val titleFlexbox: FlexboxLayout? = null

            override val collapseTitleView: TextView? = null

            override val collapseSubtitleView: TextView? = null

            override val collapseLayout: ViewGroup? = null

            override val collapseMessageView: TextView? = null

            override val collapseImage: ImageView? = null

            override val collapseIcon: ImageView? = null

            override val fixedSeeAllButton: View? = null

            override val itemContainerView: View? = null
            override val edgeGradientArea: View? = null
        }

    private val leftArrow = binding.leftArrow
    private val leftArrowLayout = binding.leftArrowLayout
    private val leftArrowDivider = binding.leftArrowDivider
    private val leftFadingDivider = binding.leftFadingDivider

    private val rightArrow = binding.rightArrow
    private val rightArrowLayout = binding.rightArrowLayout
    private val rightArrowDivider = binding.rightArrowDivider
    private val rightFadingDivider = binding.rightFadingDivider

    private val leftArrowImage = binding.leftArrowImage
    private val rightArrowImage = binding.rightArrowImage

    // Set when no usable arrow height was found; the scroll listener then leaves the arrows hidden.
    private var isArrowHidden = false

    /**
     * This block runs after the property initializers above it, so binding, delegate and the arrow
     * fields already exist when setupListeners reads them.
     */
    init {
        layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL

        adapter.setTabSelectorType(TabSelectorType.INDICATOR)

        setupListeners(context)
    }

    private fun setupListeners(context: Context) {
        // Any scroll listener already attached to the list is dropped, so the arrow listener below
        // is the only one.
        delegate.itemListView?.clearOnScrollListeners()

        val showArrowDistancePx = SHOW_ARROW_DISTANCE.dpToPixels(context)

        delegate.itemListView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Once setupArrows has found no usable height, this returns early so the arrows it
                // hid are not shown again; the flag is recomputed on every setupArrows call.
                if (isArrowHidden) {
                    return
                }

                val offsetX = recyclerView.computeHorizontalScrollOffset()
                val width = recyclerView.width

                // The left arrow appears once the list has scrolled at least the threshold from
                // its start; with a 60 px threshold, an offset of 40 hides it and 60 shows it.
                if (offsetX >= showArrowDistancePx) {
                    leftArrowLayout.setVisible()
                } else {
                    leftArrowLayout.setGone()
                }

                // The right arrow stays while at least the threshold of content remains past the
                // visible right edge; with range 1000, width 400 and threshold 60, offset 540
                // gives 940 <= 940 (shown) and offset 541 hides it.
                if (offsetX + width <= recyclerView.computeHorizontalScrollRange() - showArrowDistancePx) {
                    rightArrowLayout.setVisible()
                } else {
                    rightArrowLayout.setGone()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        })

        // Scrolls left by half the list width, using integer division; a 401 px wide list scrolls
        // by -200.
        ClickHookDispatcher.setOnClickListener(leftArrow) {
            delegate.itemListView?.smoothScrollBy(
                -(delegate.itemListView?.width ?: 0) / 2, 0
            )
        }

        ClickHookDispatcher.setOnClickListener(rightArrow) {
            delegate.itemListView?.smoothScrollBy(
                (delegate.itemListView?.width ?: 0) / 2, 0
            )
        }
    }

    /**
     * getChildAt(0) is the first attached child, not necessarily adapter position 0. The arrow
     * height is the top offset of that child's divider view inside it, so the arrows end where the
     * item's divider starts.
     */
    private fun setupArrows() {
        val firstItem = delegate.itemListView?.getChildAt(0)
        val divider = firstItem?.findDescendantById(R.id.divider)
        val itemHeight = if (firstItem != null && divider != null) {
            firstItem.measureTopOffset(divider)
        } else {
            0
        }

        isArrowHidden = itemHeight <= 0

        if (divider != null && itemHeight > 0) {
            setupArrowViewHeight(itemHeight)
            setupArrowDividerHeight(divider.height)
            setupArrowDividerColor(divider.background)
        } else {
            leftArrowLayout.setGone()
            rightArrowLayout.setGone()

            // A fresh Throwable is passed so the report carries the current stack trace.
            AmpReporter.reportError(
                "[SDP] Arrow height is not available in IndicatorTabSelector. Arrows are hidden.",
                Throwable()
            )
        }
    }

    // Sums the top offsets from the target up through its ancestors until this view is reached.
    private fun View.measureTopOffset(target: View): Int {
        // The offset is summed upward from the target's own top; e.g. a divider at top 40 inside a
        // container at top 8 within the item yields 48. The loop stops at the receiver or at a
        // parent that is not a View.
        var totalTopOffset = target.top

        var parentView = target.parent as? View
        while (parentView != null && parentView != this) {
            totalTopOffset += parentView.top
            parentView = parentView.parent as? View
        }

        return totalTopOffset
    }

    /**
     * Depth-first, pre-order search that checks the receiver itself first and returns the first
     * match, or null if none.
     */
    private fun View.findDescendantById(targetId: Int): View? {
        if (id == targetId) {
            return this
        }

        if (this !is ViewGroup) {
            return null
        }

        for (child in children) {
            val match = child.findDescendantById(targetId)
            if (match != null) {
                return match
            }
        }

        return null
    }

    /**
     * Reassigning layoutParams, not only mutating them, makes the view request a new layout with
     * the new height.
     */
    private fun setViewHeight(view: View?, height: Int) {
        view?.let {
            val params = it.layoutParams
            params.height = height
            it.layoutParams = params
        }
    }

    /**
     * A solid colour is copied onto the arrow dividers, and the fading dividers get a gradient
     * from that colour to transparent, each fading away from the list. Any other drawable type is
     * set as the same object on all four views, with no fade.
     */
    private fun setupArrowDividerColor(color: Drawable) {
        if (color is ColorDrawable) {
            val colors =
                intArrayOf(color.color, getColorSafely(context, R.color.rds_transparent))

            leftArrowDivider.setBackgroundColor(color.color)
            leftFadingDivider.background =
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)

            rightArrowDivider.setBackgroundColor(color.color)
            rightFadingDivider.background =
                GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors)

        } else {
            leftArrowDivider.background = color
            leftFadingDivider.background = color
            rightArrowDivider.background = color
            rightFadingDivider.background = color
        }
    }

    private fun setupArrowDividerHeight(height: Int) {
        setViewHeight(leftArrowDivider, height)
        setViewHeight(leftFadingDivider, height)
        setViewHeight(rightArrowDivider, height)
        setViewHeight(rightFadingDivider, height)
    }

    private fun setupArrowViewHeight(height: Int) {
        setViewHeight(leftArrow, height)
        setViewHeight(rightArrow, height)
    }

    /**
     * RLUX gets the black arrow icons; any other theme, including null, gets the default ones.
     */
    override fun applyTheme(theme: Theme?) {
        super.applyTheme(theme)

        if (theme == Theme.RLUX) {
            leftArrowImage.setImageResource(R.drawable.sdp_ic_arrow_black_left)
            rightArrowImage.setImageResource(R.drawable.sdp_ic_arrow_black_right)
        } else {
            leftArrowImage.setImageResource(R.drawable.sdp_ic_arrow_left)
            rightArrowImage.setImageResource(R.drawable.sdp_ic_arrow_right)
        }
    }

    override fun onMeasureChanged(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasureChanged(widthMeasureSpec, heightMeasureSpec)

        // Posting defers setupArrows until after the pending layout pass, so the first item and
        // its divider have positions and heights; each measure change posts another call.
        post(::setupArrows)
    }

    override fun isFixedWidth(): Boolean {
        return true
    }

    companion object {
        /**
         * The threshold is in dp and is converted to pixels once, in setupListeners.
         */
        const val SHOW_ARROW_DISTANCE = 20
    }
}
