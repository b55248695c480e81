/*
 * Shows an optional header above a RecyclerView of link items built from one LinkGroupEntity. bind
 * hides or fills the header, swaps in a spacing decoration whose top gap depends on whether a
 * header exists, and attaches a fresh adapter already loaded with the links and the tracking
 * logger.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.rds.HeaderUnitUtil
import com.telvilia.mobile.domain.home.databinding.ViewRecentlyViewedCarouselBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RecentlyViewedCategoryCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewRecentlyViewedCarouselBinding =
        ViewRecentlyViewedCarouselBinding.inflate(LayoutInflater.from(context), this).apply {
            orientation = VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

    fun bind(data: LinkGroupEntity?, lazyTrackingLogger: Lazy<TrackingLogger>) {
        val header = data?.header
        bindHeader(header)
        setItemDecoration(header)
        // A new adapter is created per bind and filled before it is attached, so its first holders
        // already receive the logger.
        val adapter = RecentlyViewedCategoryAdapter()
        adapter.submitItems(data?.links, lazyTrackingLogger)
        binding.recyclerView.adapter = adapter
    }

    private fun bindHeader(data: HeaderVO?) {
        if (data == null) {
            binding.header.setGone()
        } else {
            with(binding.header) {
                setVisible()
                HeaderUnitUtil.bindHeader(this, data, null, false)
            }
        }
    }

    /**
     * Clearing first keeps repeated binds from stacking offsets. The flag is inverted: no header
     * gives items a 16dp top offset, while a header gives none.
     */
    private fun setItemDecoration(header: HeaderVO?) {
        with(binding.recyclerView) {
            clearItemDecorations(this)
            addItemDecoration(ItemDecoration(header == null))
        }
    }

    private fun clearItemDecorations(view: RecyclerView) {
        for (i in 0 until view.itemDecorationCount)
            view.removeItemDecorationAt(i)
    }

    private class ItemDecoration(hasHeaderGap: Boolean) : RecyclerView.ItemDecoration() {
        private val firstItemStartPadding = 16
        private val topPadding = if (hasHeaderGap) 16 else 0
        private val lastItemEndPadding = 16
        private val bottomPadding = 16
        private val itemEndPadding = 14

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Example with three items: position 0 gets 16 left and 14 right, position 1 gets 0
            // and 14, position 2 gets 0 and 16; every item also gets 16 below. All values are dp
            // converted to pixels.
            val lastItemIndex = (parent.adapter?.itemCount ?: 0) - 1
            val position = parent.getChildAdapterPosition(view)
            outRect.left = Dp.viewToPixels(parent, if (position == 0) firstItemStartPadding else 0)
            outRect.top = Dp.viewToPixels(parent, topPadding)
            outRect.right = Dp.viewToPixels(
                parent,
                if (position == lastItemIndex) lastItemEndPadding else itemEndPadding
            )
            outRect.bottom = Dp.viewToPixels(parent, bottomPadding)
        }
    }
}
