/*
 * Renders a white vertical widget holding an optional header flexbox, an optional tab strip, a
 * horizontal product list for the selected tab and an optional footer. bindData applies style
 * padding, binds the header, restores the selected tab from the entity's state and fills the list
 * for that tab. Selecting another tab stores the new position on the entity, scrolls back to the
 * start, zeroes the scrolled count and rebinds the list and footer. A scroll listener and a
 * post-layout measurement keep numVisibleItems and numScrolledToItems on the entity, and an item
 * click copies those counts into that item's click log schemas, so the entity is the state shared
 * by binding, scroll tracking and click logging.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.list

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ProductsWithTabEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.MatchParentHeightLinearLayoutManager
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.HorizontalSpaceDecoration
import com.telvilia.mobile.domain.plp.databinding.WidgetHorizontalProductsWithTabBinding
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxWidget
import com.telvilia.mobile.foundation.util.view.viewToPixels
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.bindFillTabDefaults
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.tabs.TabLayout

/**
 * RLux ProductsWithTab 가로 스크롤 뷰
 */
internal class HorizontalProductsWithTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RluxWidget<ProductsWithTabEntity> {

    private val binding = WidgetHorizontalProductsWithTabBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Created once and added once in init, so rebinding never stacks extra decorations on the
     * list.
     */
    private val spaceDecoration = HorizontalSpaceDecoration(
        viewToPixels(16),
        viewToPixels(16),
        viewToPixels(16)
    )

    init {
        orientation = VERTICAL
        background = ColorDrawable(ContextCompat.getColor(context, R.color.rds_white))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.recyclerView.apply {
            layoutManager = MatchParentHeightLinearLayoutManager(context)
            addItemDecoration(spaceDecoration)
            adapter = HorizontalFlexboxItemAdapter()
            // Keeps the horizontal list from passing nested scroll events to an enclosing
            // scrolling parent.
            isNestedScrollingEnabled = false
        }
    }

    override fun getView(): View = binding.root

    override fun bindData(entity: ProductsWithTabEntity?) {
        // A null entity leaves whatever was bound before unchanged.
        entity ?: return
        entity.style?.let { style ->
            setPadding(paddingLeft, viewToPixels(style.topSpace), paddingRight, viewToPixels(style.bottomSpace))
        }
        // Bind header
        entity.header?.apply {
            binding.headerFlexbox.setVisible()
            binding.headerFlexbox.bindFlexBox(this, width = LayoutParams.MATCH_PARENT, height = LayoutParams.WRAP_CONTENT)
            // The header's own exposure log is sent here only when it has no children, that is
            // when children is null or empty.
            if (children.isNullOrEmpty()) {
                ComponentLogFacade.sendExposureLogsForObject(logging)
            }
        } ?: run {
            binding.headerFlexbox.setGone()
        }
        // Bind tab content and footer
        entity.tab?.run {
            binding.fillTab.setVisible()
            // Saved state on the entity overrides the tab's own value, so rebinding a reused view
            // restores the user's tab; with no saved state the tab's existing position is kept.
            this.selectedTabPosition = entity.getState<Int>(StateKey.SELECTED_TAB_POSITION) ?: this.selectedTabPosition
            with(binding.fillTab) {
                bindFillTabDefaults(fillTab = this@run, disableTabRippleEffect = true,
                    fillTabSelectedListener = object : OnFillTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab, position: Int, tabItem: FillTabItemVO?): Boolean {
                            // Stored on the entity so the next bindData for the same entity
                            // reopens this tab.
                            entity.addState(StateKey.SELECTED_TAB_POSITION, position)
                            // Runs before the rebind so the new tab starts at item 0 and its
                            // scrolled count starts again from zero.
                            resetScrollPosition(entity)
                            bindTabContent(position, entity)
                            return true
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab, position: Int, tabItem: FillTabItemVO?) {}
                        // Reselecting the current tab does not rebind its content or reset the
                        // scroll.
                        override fun onTabReselected(tab: TabLayout.Tab, position: Int, tabItem: FillTabItemVO?) = true
                    })
            }
            // The restored position is bound directly, without going through the selection
            // listener.
            bindTabContent(this.selectedTabPosition, entity)
        } ?: run {
            binding.fillTab.setGone()
        }
        // Attached whether or not a tab exists, so counts are tracked for every bound entity.
        bindScrollListener(entity)
    }

    private fun bindTabContent(tabPosition: Int, entity: ProductsWithTabEntity) {
        // When tabContent is null or empty the adapter is not touched and keeps its current items
        // and footer.
        entity.tabContent?.takeIf { it.isNotEmpty() }?.apply {
            (binding.recyclerView.adapter as? HorizontalFlexboxItemAdapter)?.let { adapter ->
                adapter.items.clear()
                // Replaced on every bind so the click handler writes counts from the current
                // entity.
                adapter.setOnItemClickListener {
                    updateLoggingCounts(entity, it)
                }
                // A position past the end, such as 3 with two tab contents, leaves the list empty
                // after the clear and the footer unchanged.
                getOrNull(tabPosition)?.run {
                    bindFooter(footer)
                    // Null products are dropped rather than bound.
                    products?.filterNotNull()?.let { adapter.items.addAll(it) }
                }
                // Full refresh, because the whole list has been replaced.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun bindFooter(footer: FlexBoxVO?) {
        footer?.apply {
            binding.footerFlexbox.setVisible()
            binding.footerFlexbox.bindFlexBox(this, width = LayoutParams.MATCH_PARENT, height = LayoutParams.WRAP_CONTENT)
        } ?: run {
            binding.footerFlexbox.setGone()
        }
    }

    private fun bindScrollListener(entity: ProductsWithTabEntity) {
        binding.recyclerView.apply {
            // Clearing first keeps repeated bindData calls from piling up listeners that each
            // write to an older entity.
            clearOnScrollListeners()
            addOnScrollListener(createNumScrolledToItemsListener(entity))
            // -- initialize numVisibleItems for logging
            // TODO initialize numScrolledToItems for logging on initial exposure
            post {
                // Posted so it runs after layout; measured earlier, findLastVisibleItemPosition
                // would return -1 and the count would be 0.
                updateNumVisibleItems(this, entity)
            }
        }
    }

    private fun resetScrollPosition(entity: ProductsWithTabEntity) {
        binding.recyclerView.scrollToPosition(0)
        // After resetting adds up items to numScrolledToItem, assuming it also contain exposed items as well as scrolled to items
        entity.numScrolledToItems = 0
    }

    /**
     * Fills numVisibleItems and numScrolledToItems of the click logs from the given ProductsWithTabEntity
     */
    private fun updateLoggingCounts(entity: ProductsWithTabEntity, horizontalProductItem: LoggingVO?) {
        // Only keys already present in a schema are overwritten; absent keys are never added, and
        // a null item or null schema list changes nothing.
        horizontalProductItem?.clickSchemas?.forEach {
            if (it.mandatory.containsKey("numVisibleItems")) {
                it.mandatory["numVisibleItems"] = entity.numVisibleItems
            }
            if (it.mandatory.containsKey("numScrolledToItems")) {
                it.mandatory["numScrolledToItems"] = entity.numScrolledToItems
            }
        }
    }

    private fun updateNumVisibleItems(rv: RecyclerView, entity: ProductsWithTabEntity) {
        (rv.layoutManager as? LinearLayoutManager)?.apply {
            // Example: if positions 0 to 2 are on screen, the last visible position is 2 and the
            // count becomes 3.
            entity.numVisibleItems = findLastVisibleItemPosition() + 1 // could include partially-visible items
        }
    }

    private fun createNumScrolledToItemsListener(entity: ProductsWithTabEntity) = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Counts are taken only once scrolling comes to rest, not on every frame of a drag or
            // fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateNumScrolledToItems(entity, recyclerView)
            }
        }

        private fun updateNumScrolledToItems(entity: ProductsWithTabEntity, rv: RecyclerView) {
            // Keeps the largest count reached so far
            entity.numScrolledToItems = countVisibleItems(rv).coerceAtLeast(entity.numScrolledToItems)
        }

        private fun countVisibleItems(rv: RecyclerView): Int {
            val totalItemCount = rv.adapter?.itemCount ?: 0
            // A missing adapter or a layout manager that is not a LinearLayoutManager yields 0;
            // with 10 items and last visible position 4 this is 5.
            val visibleItemCount = (rv.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()?.plus(1) ?: 0
            // Example: min(10, 5) gives 5; the result never exceeds the adapter's item count.
            return minOf(totalItemCount, visibleItemCount) // could include partially-visible items
        }
    }

    companion object {
        const val paddingTop = 16
        const val paddingBottom = 32
    }
}
