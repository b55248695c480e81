/*
 * Shows a horizontal product carousel for a MixedProductGroupEntity, with an optional header and a
 * row of fill tabs above the product list. bindData shows the list or an empty cover and restores
 * the selected tab. It rebuilds the header, tabs and layout only when the entity differs from the
 * last one bound. Selecting a tab that carries a SendFilterRequestActionVO shows a loading cover
 * and asks tabContentChangeProxy to load that tab's content. When the scroll-logging A/B test is
 * on, visible and scrolled-to item counts go into comma-separated strings in the entity's first
 * exposure schema, one slot per tab, indexed by the selected tab position.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestActionVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.header.HeaderSectionViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.template.view.MetadataFillTabItemView
import com.telvilia.mobile.domain.home.abtest.HomeABTestMap
import com.telvilia.mobile.domain.home.databinding.ViewPagerBestRankingListCarouselBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.bindFillTabWithOptions
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class BestRankingListCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseAbstractCommonListCarousel(context, attrs, defStyle) {

    /**
     * Set from outside. While it is null, tab requests and cache clearing are skipped, although
     * the loading cover is still shown.
     */
    var tabContentChangeProxy: Lazy<TabContentChangeProxy>? = null

    private val binding: ViewPagerBestRankingListCarouselBinding = ViewPagerBestRankingListCarouselBinding.inflate(LayoutInflater.from(context), this)
    private val headerSectionViewFactoryLazy: Lazy<HeaderSectionViewFactory> = lazy { HeaderSectionViewFactory() }
    private val commonListAdapter: CommonListAdapter = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
        .getCommonListAdapterFactory()
        .create()

    /**
     * Last entity passed to bindData. Tab selections and logging updates write into this object,
     * and bindData compares against it to skip rebuilding.
     */
    private var lastEntity: MixedProductGroupEntity? = null

    private val fillTabListener = object : OnFillTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab, position: Int, tabItem: FillTabItemVO<*>?): Boolean {
            // Storing the position on the entity lets a later bindData of the same object restore
            // this tab.
            lastEntity?.fillTab?.selectedTabPosition = position
            when (tabItem) {
                is DefaultFillTabItemVO -> {
                    (tabItem.data?.action as? SendFilterRequestActionVO)?.apply {
                        // This return leaves onTabSelected with false, so a missing url or entity
                        // aborts before the loading state and the scroll reset.
                        val url = (data as? SendFilterRequestDataVO)?.url ?: return false
                        val entity = lastEntity ?: return false
                        // The error text is set now so that showEmptyState can show it if the new
                        // tab comes back empty.
                        binding.errorMessage.text = (data as? SendFilterRequestDataVO)?.errorMessage
                        showLoading()
                        tabContentChangeProxy?.value?.onRequestTabContentChange(
                            url = url,
                            entity = entity
                        )
                    }
                    binding.productList.scrollToPosition(0)
                }
            }
            // Sets the selected tab's slot of the "selectedTab" list to 1, for example "0,0,0"
            // with tab 2 selected becomes "0,0,1".
            lastEntity?.apply {
                updateTabListItem(
                    entity = this,
                    propertyKey = "selectedTab",
                    newValue = 1
                )
            }
            return true
        }

        override fun onTabUnselected(tab: TabLayout.Tab, position: Int, tabItem: FillTabItemVO<*>?) {}
        override fun onTabReselected(tab: TabLayout.Tab, position: Int, tabItem: FillTabItemVO<*>?): Boolean = true
    }

    init {
        // An opaque white background is set so the carousel is not transparent over its parent.
        background = ColorDrawable(context.getColorSafely(R.color.rds_white))
        binding.productList.adapter = commonListAdapter
    }

    /**
     * Any entity that is not a MixedProductGroupEntity hides the whole carousel and binds nothing.
     */
    override fun bindData(item: CommonListEntity) {
        if (item !is MixedProductGroupEntity) {
            setGone()
            return
        }

        setVisible()

        // The check uses equals, so an equal entity keeps the existing header, tabs, layout and
        // tab content cache.
        if (lastEntity != item) {
            bindHeader(item.headerSection)
            bindFillTab(item.fillTab)
            setRecyclerViewLayout(item.style)
            tabContentChangeProxy?.value?.clearTabContentCache()
        }

        // When there are no tabs or no stored position, the first tab is used.
        val selectedPosition = item.fillTab?.let { it.selectedTabPosition } ?: 0
        if (binding.fillTab.selectedTabPosition != selectedPosition) {
            binding.fillTab.setSelectedTabPosition(selectedPosition)
        }

        // With products, the cover is hidden and the adapter gets the list. With an empty list,
        // the cover shows the error message instead.
        if (item.productEntities.size > 0) {
            binding.coverLayout?.setGone()
            commonListAdapter.setAndNotify(item.productEntities)
        } else {
            showEmptyState()
        }

        lastEntity = item

        if (HomeABTestMap.isBestRankingScrollLoggingEnabled()) {
            // Posting waits for the list to be laid out, because findLastVisibleItemPosition has
            // nothing to report before that.
            binding.productList.post { updateVisibleItemCount(item) }
            binding.productList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = binding.productList.layoutManager as? LinearLayoutManager ?: return
                        // findLastVisibleItemPosition returns -1 when nothing is visible, so the
                        // count is 0. Example: 10 products with item 3 last visible gives min(10,
                        // 4) = 4.
                        val visibleItemCount = min(item.productEntities?.size ?: 0, layoutManager.findLastVisibleItemPosition() + 1)
                        lastEntity?.let {
                            updateScrolledItemCount(it, visibleItemCount)
                        }
                    }
                }
            })
        }
    }

    private fun bindFillTab(fillTab: FillTabVO?) {
        binding.fillTab.bindFillTabWithOptions(
            item = fillTab,
            listener = fillTabListener,
            transformer = {
                when (it) {
                    is DefaultFillTabItemVO -> {
                        // Only DefaultFillTabItemVO tabs get a MetadataFillTabItemView, and other
                        // item types map to null. The cast assumes their data is
                        // DefaultFillTabItemDataVO.
                        MetadataFillTabItemView(context).also { view ->
                            view.bind(it.data as DefaultFillTabItemDataVO, mapOf("outlineOnUnSelected" to true), fillTab, null)
                        }
                    }
                    else -> null
                }
            }
        )
    }

    private fun bindHeader(headerSection: HeaderSection?) {
        // Old header views are removed first so that rebinding does not stack a second header.
        binding.headerContainer.removeAllViews()

        if (headerSection != null) {
            binding.headerContainer.setVisible()
            headerSectionViewFactoryLazy.value.createView(context, headerSection).apply {
                binding.headerContainer.addView(this)
            }
        } else {
            binding.headerContainer.setGone()
        }
    }

    private fun getExposureMandatory(entity: MixedProductGroupEntity): MutableMap<String, Any>? {
        // Only the first exposure schema is used. The result is null when any link in the chain is
        // missing, and callers then change nothing.
        return entity.loggingVO?.loggingBypass?.exposureSchemas?.getOrNull(0)?.mandatory
    }

    /**
     * The cover shows the error message without the progress bar. showLoading shows the reverse.
     */
    private fun showEmptyState() {
        binding.coverLayout?.setVisible()
        binding.progressBar?.setGone()
        binding.errorMessage?.setVisible()
    }

    private fun showLoading() {
        binding.coverLayout?.setVisible()
        binding.progressBar?.setVisible()
        binding.errorMessage?.setGone()
    }

    private fun updateVisibleItemCount(entity: CommonListEntity) {
        val layoutManager = binding.productList.layoutManager as? LinearLayoutManager ?: return
        val numVisibleItems = min((entity as MixedProductGroupEntity).productEntities?.size ?: 0, layoutManager.findLastVisibleItemPosition() + 1)
        lastEntity?.let {
            updateTabListItem(
                entity = it,
                propertyKey = CUSTOM_FLATTENING_PROPERTY_NUM_VISIBLE_ITEMS_LIST,
                newValue = numVisibleItems
            )
        }
    }

    /**
     * Rewrites one slot of a comma-separated list stored under propertyKey. If the value is
     * missing or not a String, nothing is written. If no tab is selected (-1) or the index is past
     * the list, the same string is written back unchanged.
     */
    private fun updateTabListItem(entity: MixedProductGroupEntity, propertyKey: String, newValue: Int) {
        val curSelectedTabIndex = binding.fillTab.selectedTabPosition
        val exposureMandatory = getExposureMandatory(entity)

        exposureMandatory?.apply {
            val numItemsList = (this[propertyKey] as? String)?.split(",")?.toMutableList() ?: return

            if (curSelectedTabIndex >= 0 && curSelectedTabIndex < numItemsList.size) {
                numItemsList[curSelectedTabIndex] = newValue.toString()
            }
            this[propertyKey] = numItemsList.joinToString(",")
        }
    }

    /**
     * Keeps the furthest count per tab, so scrolling back never lowers it. Example: "3,0" on tab 0
     * with newValue 5 becomes "5,0", while newValue 2 leaves "3,0".
     */
    private fun updateScrolledItemCount(entity: MixedProductGroupEntity, newValue: Int) {
        val curSelectedTabIndex = binding.fillTab.selectedTabPosition
        val exposureMandatory = getExposureMandatory(entity)

        exposureMandatory?.apply {
            val numItemsList = (this[CUSTOM_FLATTENING_PROPERTY_NUM_SCROLLED_TO_ITEMS_LIST] as? String)?.split(",")?.toMutableList() ?: return

            // A missing or non-numeric slot counts as 0. With no selected tab, getOrNull yields
            // null and the range check below skips the write.
            val curScrolledItemPosition = numItemsList.getOrNull(curSelectedTabIndex)?.toIntOrNull() ?: 0
            val maxScrolledItemCount = max(curScrolledItemPosition, newValue)
            if (curSelectedTabIndex >= 0 && curSelectedTabIndex < numItemsList.size) {
                numItemsList[curSelectedTabIndex] = maxScrolledItemCount.toString()
            }

            exposureMandatory[CUSTOM_FLATTENING_PROPERTY_NUM_SCROLLED_TO_ITEMS_LIST] = numItemsList.joinToString(",")
        }
    }

    /**
     * Runs only when a new entity is bound. It resets the layout manager, the vertical padding
     * from the style's top and bottom space, and the spacing decoration.
     */
    private fun setRecyclerViewLayout(style: StyleVO?) {
        binding.productList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.productList.setPadding(0, (style?.topSpace ?: 0).dpToPixels(context), 0, (style?.bottomSpace ?: 0).dpToPixels(context))
        // Remove ItemDecoration
        while (binding.productList.itemDecorationCount > 0) {
            // All existing decorations are cleared first, because each call adds a new one and
            // offsets would otherwise add up.
            binding.productList.removeItemDecorationAt(0)
        }
        // Add ItemDecoration for spacing
        binding.productList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Each side takes half the divider, so two neighbours together leave one full
                // divider gap. Integer division drops an odd pixel: 13 px gives 6 + 6 = 12 px.
                val itemSpace = (style?.dividerWidth ?: 0).dpToPixels(context)
                val position = parent.getChildAdapterPosition(view)
                when (position) {
                    // A single-item list matches this branch, so its only item gets no edge space
                    // on the right.
                    0 -> {
                        // First item: left space on the left, half the divider on the right
                        outRect.left = (style?.leftSpace ?: 0).dpToPixels(context)
                        outRect.right = (itemSpace / 2)
                    }
                    (parent.adapter?.itemCount ?: 0) - 1 -> {
                        // Last item: half the divider on the left, left space on the right
                        outRect.left = (itemSpace / 2)
                        outRect.right = (style?.leftSpace ?: 0).dpToPixels(context)
                    }
                    else -> {
                        // Middle items: half the divider on both sides
                        outRect.right = (itemSpace / 2)
                        outRect.left = (itemSpace / 2)
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Keys in the exposure mandatory map whose values are comma-separated per-tab counts, read
         * and rewritten by updateTabListItem and updateScrolledItemCount.
         */
        const val CUSTOM_FLATTENING_PROPERTY_NUM_VISIBLE_ITEMS_LIST = "numVisibleItemsList"
        const val CUSTOM_FLATTENING_PROPERTY_NUM_SCROLLED_TO_ITEMS_LIST = "numScrolledToItemsList"
    }
}
