/*
 * Shows a titled list of similar products and reports, as an exposure log, how far the user got
 * through it. bindResponse clears the tracking state, keeps the response's logging object, renders
 * the title, attaches the scroll listener and hands the items to the adapter. Each time scrolling
 * settles, the listener updates the highest item count reached. logExposure recounts the visible
 * items, writes the three figures into the exposure schema and sends it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similarproduct

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSimilarProductListBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarProductResponse
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SimilarProductListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val adapter = SimilarProductListAdapter()

    private val binding = ProductDetailViewSimilarProductListBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var visibleItemCount = 0

    private var maxScrolledItems = 0

    private var lastVisibleIndex = 0

    private var logging: LoggingVO? = null

    init {
        binding.productList.adapter = adapter
        binding.productList.addItemDecoration(Decorator())
        // Sets a fixed width from the 136 value and fills the parent's height, with top padding
        // above the title and list.
        this.layoutParams = LinearLayout.LayoutParams(Dp.numberToPx(136, context), LayoutParams.MATCH_PARENT)
        this.setPadding(0, Dp.toPx(18, context), 0, 0)
    }

    /**
     * Counts items from the start up to the last visible one, capped at the adapter's item count,
     * and stores that last position as a side effect. Example: 10 items with position 3 last
     * visible gives 4. Without a LinearLayoutManager the result is 0.
     */
    private fun countVisibleItems(view: RecyclerView): Int {
        val layoutManager = view.layoutManager as? LinearLayoutManager
        val numOfItems = view.adapter?.itemCount
        lastVisibleIndex = layoutManager?.findLastVisibleItemPosition() ?: 0
        return minOf(numOfItems ?: 0, (layoutManager?.run { lastVisibleIndex + 1 } ?: 0))
    }

    private fun reset() {
        visibleItemCount = 0
        maxScrolledItems = 0
        lastVisibleIndex = 0
        logging = null
    }

    private fun setNumOfScrolledItems(view: RecyclerView) {
        visibleItemCount = countVisibleItems(view)
        // Keeps a high-water mark, so scrolling back up never lowers the count.
        if (maxScrolledItems < visibleItemCount) maxScrolledItems = visibleItemCount
    }

    private val listOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Counts only once scrolling settles, not on every intermediate state.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                setNumOfScrolledItems(recyclerView)
            }
        }
    }

    fun bindResponse(response: SimilarProductResponse) {
        // Clears the previous product's counts and logging so they don't leak into this binding's
        // log.
        reset()
        logging = response.similarProductWidget?.logging
        binding.productListTitle.renderRichTextWithFlag(response.similarProductWidget?.title)
        response.similarProductWidget?.similarProductItemList?.also { list ->
            binding.productList.apply {
                // Removing first keeps the listener registered once across repeated binds. When
                // the list is null, the listener and adapter are left untouched.
                removeOnScrollListener(listOnScrollListener)
                addOnScrollListener(listOnScrollListener)
            }
            adapter.setItemList(list)
        }
    }

    fun logExposure() {
        // Recounting here lets numVisibleItems and lastVisibleItemIndex reflect the current
        // position even if the user never scrolled.
        visibleItemCount = countVisibleItems(binding.productList)
        logging?.exposureSchema?.run {
            mandatory.put("lastVisibleItemIndex", lastVisibleIndex)
            mandatory.put("numScrolledToItems", maxScrolledItems)
            mandatory.put("numVisibleItems", visibleItemCount)
        }
        ComponentLogFacade.sendExposureLogs(logging)
    }

    /**
     * Adds a 14-unit gap above every item but the first and below the last only. Example: with 3
     * items, item 0 gets top 0, item 1 gets top 14, and item 2 gets top 14 and bottom 14.
     */
    class Decorator : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemCount = parent.adapter?.itemCount ?: 0
            val itemPosition = parent.getChildAdapterPosition(view)
            outRect.top = if (itemPosition == 0) 0 else Dp.viewToPixels(parent, 14)
            outRect.bottom = if (itemPosition == (itemCount - 1)) Dp.viewToPixels(parent, 14) else 0
        }

    }

    companion object
}
