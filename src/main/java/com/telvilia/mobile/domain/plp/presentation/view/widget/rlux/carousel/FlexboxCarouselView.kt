/*
 * Renders a white vertical block with an optional header flexbox above a horizontal RecyclerView
 * of flexbox items, all taken from a FlexboxCarouselEntity. bindData applies the padding, binds
 * the header, refills and notifies the adapter, replaces the spacing decoration, and then wires up
 * scroll tracking. The entity acts as shared state: the scroll code writes numVisibleItems once
 * after layout and numScrolledToItems at each scroll stop. On an item click, those counts are
 * copied into the logging schemas.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.carousel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.FlexboxCarouselEntity
import com.telvilia.mobile.commonui.widget.MatchParentHeightLinearLayoutManager
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.HorizontalSpaceDecoration
import com.telvilia.mobile.domain.plp.databinding.WidgetFlexboxCarouselBinding
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxWidget
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBoxLayout
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.min

class FlexboxCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), RluxWidget<FlexboxCarouselEntity> {

    private val binding = WidgetFlexboxCarouselBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept as a var so that a later bind can remove this exact instance before adding its
     * replacement.
     */
    private var spaceDecoration = HorizontalSpaceDecoration(
        Dp.viewToPixels(this, 16),
        Dp.viewToPixels(this, 16),
        Dp.viewToPixels(this, 16)
    )

    init {
        orientation = VERTICAL
        background = ColorDrawable(Color.WHITE)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        binding.recyclerView.apply {
            layoutManager = MatchParentHeightLinearLayoutManager(context)
            addItemDecoration(spaceDecoration)
            // One adapter lives for the life of the view; bindData reaches it through a type
            // check.
            adapter = FlexboxCarouselAdapter()
            isNestedScrollingEnabled = false
        }
    }

    override fun getView(): View = binding.root

    override fun bindData(data: FlexboxCarouselEntity?) {
        // A null entity leaves the previous content, listeners and counts in place.
        data ?: return
        // Inside run, topSpace and bottomSpace belong to the style; horizontal padding is left
        // unchanged.
        data.style?.run {
            setPadding(
                paddingLeft,
                Dp.viewToPixels(this@FlexboxCarouselView, this.topSpace),
                paddingRight,
                Dp.viewToPixels(this@FlexboxCarouselView, this.bottomSpace)
            )
        }

        // 헤더 렌더링
        data.header?.apply {
            binding.headerFlexbox.setVisible()
            binding.headerFlexbox.bindFlexBoxLayout(
                flexBoxVO = this,
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } ?: binding.headerFlexbox.setGone()

        with(binding.recyclerView.adapter) {
            if (this !is FlexboxCarouselAdapter) return@with
            // Clearing first makes each bind replace the items rather than append to them.
            getItems().clear()
            this.setStyleType(data.style?.type)
            // When products is null the list stays empty and the click listener from the previous
            // bind stays set.
            data.products?.toList()?.let {
                getItems().addAll(it)
                setClickListener { vo -> updateLoggingCounts(data, vo) }
            }
            notifyDataSetChanged()
        }

        // Without itemSpacing, whatever decoration an earlier bind installed stays in use.
        // Removing the old decoration first keeps the offsets from stacking.
        data.itemSpacing?.let { itemSpacing ->
            binding.recyclerView.removeItemDecoration(spaceDecoration)
            spaceDecoration = HorizontalSpaceDecoration(
                Dp.viewToPixels(this, 16),
                Dp.viewToPixels(this, 16),
                Dp.viewToPixels(this, itemSpacing.toInt())
            )
            binding.recyclerView.addItemDecoration(spaceDecoration)
        }
        bindScrollTracking(data)
    }

    /**
     * Only keys that already exist in a schema's mandatory map are overwritten, so schemas that
     * don't declare these counts get no new entries.
     */
    private fun updateLoggingCounts(data: FlexboxCarouselEntity, vo: LoggingVO?) {
        vo?.clickSchemas?.forEach {
            if (it.mandatory.containsKey("numVisibleItems"))
                it.mandatory["numVisibleItems"] = data.numVisibleItems
            if (it.mandatory.containsKey("numScrolledToItems"))
                it.mandatory["numScrolledToItems"] = data.numScrolledToItems
        }
    }

    private fun bindScrollTracking(data: FlexboxCarouselEntity) {
        binding.recyclerView.apply {
            // Clearing first ensures a rebind leaves only one listener, tied to the current
            // entity.
            clearOnScrollListeners()
            addOnScrollListener(createScrollListener(data))
            // Posting defers the count until after the new items have been laid out.
            post { updateNumVisibleItems(this, data) }
        }
    }

    private fun createScrollListener(data: FlexboxCarouselEntity) =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Counting only when the scroll comes to rest avoids a recount on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateNumScrolledToItems(data, recyclerView)
                }
            }
        }

    private fun updateNumScrolledToItems(data: FlexboxCarouselEntity, recyclerView: RecyclerView) {
        val lastVisible = countVisibleItems(recyclerView)
        // Keeps the furthest point reached: after showing 5 items, scrolling back so that only 3
        // are visible still leaves 5.
        data.numScrolledToItems = lastVisible.coerceAtLeast(data.numScrolledToItems)
    }

    private fun updateNumVisibleItems(recyclerView: RecyclerView, data: FlexboxCarouselEntity) {
        val lastVisible =
            (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
        if (lastVisible != null) {
            // The last visible index 2 gives a count of 3; a NO_POSITION result of -1 gives 0.
            data.numVisibleItems = lastVisible + 1
        }
    }

    private fun countVisibleItems(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val adapter = recyclerView.adapter
        // Capped by the item count; no layout manager, or NO_POSITION (-1 + 1), yields 0.
        return min(adapter?.itemCount ?: 0, layoutManager?.let { it.findLastVisibleItemPosition() + 1 } ?: 0)
    }
}
