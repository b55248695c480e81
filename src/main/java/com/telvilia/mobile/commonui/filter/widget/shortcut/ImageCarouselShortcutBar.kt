/*
 * Shows filter shortcuts as a horizontal carousel of image items and sends taps back to the shared
 * filter controller. setFilterDataSet stores the filter data and shortcut bar, builds the item
 * list and may log impressions. updateState later sets visibility from the same stored state and
 * rebuilds the items. A tap toggles the item's selection inside the stored FilterData, asks the
 * controller to reload and resets the shared scroll. Horizontal scroll deltas go to the controller
 * keyed by this view's hashCode, and scrollToX applies a position pushed back from it.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterItemUtil
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.commonui.databinding.CommonViewFilterShortcutImageCarouselBinding

class ImageCarouselShortcutBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    FilterContract.View, HorizontalScrollable,
    SimpleFilterItemAdapter.FilterItemClickListener {

    /**
     * Inflating with attachToRoot true adds the layout as a child of this LinearLayout, so the
     * bound views live inside this view.
     */
    private val binding = CommonViewFilterShortcutImageCarouselBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Set through setViewController, and every use of it is null-safe, so until it is set, clicks
     * and scrolls reach no controller.
     */
    private var viewController: FilterContract.ViewController? = null
    private var shortcutBar: FilterShortcutBar? = null
    private var filterData: FilterData? = null
    /**
     * The last list handed to the adapter, kept so that a rebuild producing the same items can
     * skip setItems.
     */
    private var items: List<FilterItem>? = null
    /**
     * When true, each setFilterDataSet call with a non-null shortcut bar logs an impression.
     */
    private var loggable: Boolean = false

    init {
        setupRecyclerView()
    }

    private fun initAdapter() {
        binding.recyclerFilters.adapter = RoundedImageFilterItemAdapter(this)
    }

    private fun setupRecyclerView() {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only horizontal movement is reported, so a dx of 40 sends the carousel type,
                // this bar's hashCode and 40, while a purely vertical move sends nothing.
                if (dx != 0) {
                    viewController?.onShortcutHorizontalScrollChanged(
                        FilterShortcutBar.Type.IMAGE_CAROUSEL, this@ImageCarouselShortcutBar.hashCode(), dx)
                }
            }
        }

        with(binding.recyclerFilters) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addOnScrollListener(scrollListener)
        }
        initAdapter()
    }

    private fun updateShortcutItems(filterData: FilterData?, shortcutBar: FilterShortcutBar?) {
        // Only a SimpleFilterItemAdapter can take the items, so with any other adapter the method
        // does nothing.
        val adapter = binding.recyclerFilters.adapter as? SimpleFilterItemAdapter ?: return
        shortcutBar ?: return
        val shortcuts = shortcutBar.shortcuts ?: return
        // Keeps the FILTER shortcuts whose id is in the filter map, drops those for which
        // createFilterItem returns null, and keeps the shortcut order.
        val items = shortcuts
            .filter { it.type == FilterShortcut.Type.FILTER }
            .filter { filterData?.filterMap?.get(it.id) != null }
            .mapNotNull { FilterItemUtil.createFilterItem(filterData, it) }
        // List equality compares the lists element by element, so a rebuild with equal items
        // leaves the adapter untouched.
        if (this.items == items) {
            return
        }
        this.items = items
        adapter.setItems(items)
    }

    private fun logImpressions(filterData: FilterData, shortcutBar: FilterShortcutBar) {
        val shortcuts = shortcutBar.shortcuts ?: emptyList()
        // Unlike the displayed list, this includes every FILTER shortcut found in the map, even
        // those that createFilterItem would drop.
        val allInsertedFilters = shortcuts
            .filter { it.type == FilterShortcut.Type.FILTER }
            .mapNotNull { filterData.filterMap[it.id] }
        viewController?.logShortcutBarImpression(shortcutBar, allInsertedFilters)
    }

    private fun applyFilterItem(filterData: FilterData?, filterItem: FilterItem) {
        // If any link is missing (no data, no filter for the item id, no group id or no group),
        // the method returns before the selection is toggled.
        filterData ?: return

        val filter = filterData.filterMap[filterItem.id] ?: return
        val filterGroupId = filter.groupId ?: return
        val filterGroup = filterData.filterGroupMap[filterGroupId] ?: return
        filterData.filterMap[filterItem.id] ?: return

        // The selection changes in the shared FilterData before the controller is notified, so the
        // reload it requests sees the new state.
        FilterItemUtil.toggleSelection(filterData, filterItem)

        viewController?.let {
            it.notifyFilterDataChanged()
            it.loadFilterData(
                filterGroup,
                filter, if (filterGroup.isRefetchable) {
                    FilterResetType.PORTION
                } else {
                    FilterResetType.NONE
                },
            )

            // The click is logged only after setFilterDataSet has stored a shortcut bar.
            shortcutBar?.let { shortcutBar ->
                it.logShortcutFilterClick(shortcutBar, filterGroup, filter)
            }
        }
    }

    // Begin implements SimpleFilterItemAdapter.FilterItemClickListener
    override fun onItemClick(filterItem: FilterItem) {
        // Runs before applyFilterItem, so it comes ahead of the reload that the tap requests.
        viewController?.skipProgressbar()
        applyFilterItem(filterData, filterItem)
        // After a tap, the shared scroll for this carousel is reset, identified by the same
        // hashCode that the scroll listener uses.
        viewController?.onShortcutHorizontalScrollReset(FilterShortcutBar.Type.IMAGE_CAROUSEL, hashCode())
    }
    // End implements SimpleFilterItemAdapter.FilterItemClickListener

    // Begin implements HorizontalScrollable
    override fun scrollToX(scroll: Int) {
        (binding.recyclerFilters.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(0, -scroll)
    }
    // End implements HorizontalScrollable

    // Begin implements FilterContract.View
    override fun setViewController(viewController: FilterContract.ViewController) {
        this.viewController = viewController
    }

    override fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    override fun setLoadingStatus(loadingStatus: FilterLoadingStatus) {
        when (loadingStatus) {
            // INIT installs a fresh, empty adapter, and other statuses change nothing.
            FilterLoadingStatus.INIT -> initAdapter()
            else -> Unit
        }
    }

    override fun setFilterDataSet(filterData: FilterData, shortcutBar: FilterShortcutBar?) {
        this.filterData = filterData
        this.shortcutBar = shortcutBar
        // Both fields are replaced even when the bar is null, so a later updateState hides this
        // view.
        shortcutBar ?: return

        updateShortcutItems(filterData, shortcutBar)

        if (loggable) {
            logImpressions(filterData, shortcutBar)
        }
    }

    override fun updateState() {
        // A non-empty shortcut list shows the carousel and hides the sticky CUSTOM and RESULT
        // bars, while a null or empty list hides the carousel and shows those bars instead.
        shortcutBar?.shortcuts
            ?.takeIf { it.isNotEmpty() }
            ?.also { visibility = VISIBLE }
            ?.also {
                viewController?.hideStickyShortcuts(
                    FilterShortcutBar.Type.CUSTOM,
                    FilterShortcutBar.Type.RESULT
                )
            }
            ?: also {
                visibility = GONE
                viewController?.showStickyShortcuts(
                    FilterShortcutBar.Type.CUSTOM,
                    FilterShortcutBar.Type.RESULT
                )
            }

        // Rebuilds the items from the stored data on every state update, and updateShortcutItems
        // skips the adapter when the items are unchanged.
        updateShortcutItems(filterData, shortcutBar)
    }

    override fun setProductListDataSet(productListData: ProductListData) {
        // not-implemented
    }

    override fun toView(): View = this
    // End implements FilterContract.View
}
