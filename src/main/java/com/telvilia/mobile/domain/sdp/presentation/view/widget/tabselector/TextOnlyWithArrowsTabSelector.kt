/*
 * Tab selector with left and right arrows over a horizontally scrolling item list, inflated from
 * its own binding. The delegate hands the base selector the title, item list, dividers and message
 * views and reports null for the rest. The init block sets a vertical, full-width layout with the
 * arrow distance as bottom padding and switches the adapter to the indicator type. It then wires
 * the arrows: a scroll listener toggles each arrow's visibility, and each click scrolls the list
 * by half its width.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTabTextArrowsSelectorBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

/**
 * 탭 좌<>우 화살표
 */
class TextOnlyWithArrowsTabSelector @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTabSelector(context, attributeSet, defStyleAttr) {

    /**
     * Inflates the layout with this selector as the parent.
     */
    protected val binding = ProductDetailViewTabTextArrowsSelectorBinding.inflate(LayoutInflater.from(context), this)

    override var delegate: TabSelectorViewDelegate = object : TabSelectorViewDelegate {
        override val titleLayout: ViewGroup?
            get() = null
        override val edgeGradientArea: View?
            get() = null
        override val itemListView: RecyclerView
            get() = binding.itemList
        override val titleImageView: ImageView?
            get() = null
        override val titleFlexbox: FlexboxLayout?
            get() = null
        override val collapseMessageView: TextView?
            get() = null
        override val fixedSeeAllButton: View?
            get() = null
        override val titleView: TextView
            get() = binding.title
        override val topDivider: Divider
            get() = binding.topDivider
        override val collapseLayout: ViewGroup?
            get() = null
        override val bottomMessageView: TextView
            get() = binding.bottomMessage
        override val itemContainerView: View?
            get() = null
        override val collapseImage: ImageView?
            get() = null
        override val bottomDivider: Divider
            get() = binding.bottomDivider
        override val collapseTitleView: TextView?
            get() = null
        override val collapseSubtitleView: TextView?
            get() = null
        override val collapseIcon: ImageView?
            get() = null
        override val topMessageView: TextView
            get() = binding.topMessage
    }

    init {
        val layoutParam = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )

        // Bottom padding equals the same pixel distance that gates the arrows.
        setPadding(0, 0, 0, dpToPixels(SHOW_ARROW_DISTANCE, context))
        layoutParams = layoutParam
        orientation = LinearLayoutCompat.VERTICAL
        adapter.type = TabSelectorType.INDICATOR
        initTabArrow(context)
    }

    private fun initTabArrow(context: Context) {
        // Clears existing scroll listeners first, so the arrow listener is the only one on the
        // list.
        binding.itemList.clearOnScrollListeners()
        val arrowDistance = dpToPixels(SHOW_ARROW_DISTANCE, context)

        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Nothing to do
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val scrolledX = recyclerView.computeHorizontalScrollOffset()
                val scrollViewWidth = recyclerView.width

                // The left arrow appears once the list has scrolled at least arrowDistance pixels
                // from its start.
                if (scrolledX >= arrowDistance) {
                    binding.leftArrowLayout.setVisible()
                } else {
                    binding.leftArrowLayout.setGone()
                }
                // The right arrow shows while at least arrowDistance pixels of content remain past
                // the viewport's right edge, e.g. range 1000, width 400, distance 60: offset 500
                // gives 900 ≤ 940, shown; offset 560 gives 960, hidden.
                if (scrolledX + scrollViewWidth <= recyclerView.computeHorizontalScrollRange() - arrowDistance) {
                    binding.rightArrowLayout.setVisible()
                } else {
                    binding.rightArrowLayout.setGone()
                }
            }
        })

        ClickHookDispatcher.setOnClickListener(binding.leftArrow) {
            // Each click scrolls by half the visible width, to the left with a negative dx; the
            // scroll listener then updates the arrows.
            binding.itemList.smoothScrollBy(-binding.itemList.width / 2, 0)
        }
        ClickHookDispatcher.setOnClickListener(binding.rightArrow) {
            binding.itemList.smoothScrollBy(binding.itemList.width / 2, 0)
        }
    }

    companion object {
        /**
         * Distance passed to dpToPixels both for the arrow thresholds and for the bottom padding.
         */
        const val SHOW_ARROW_DISTANCE = 20
    }
}
