/*
 * Shows a horizontal carousel of filter chips, built from a shortcut-bar description and the
 * shared filter data. The filter view contract drives it. setFilterDataSet stores the data and the
 * bar, applies the top divider, rebuilds the adapter items and may log an impression. updateState
 * sets visibility and rebuilds the items again. Tapping a chip toggles its selection in
 * FilterData, then asks the controller to notify, reload and log. Horizontal scroll deltas go to
 * the controller, keyed by this view's hashCode, and scrollToX lets the controller restore an
 * offset.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterItemUtil
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.databinding.CommonViewFilterCarouselShortcutBinding
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.adapter.FilterAdapter
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.adapter.FilterItemDecoration
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.adapter.FilterUpdateCallbackFactory
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.applyDivider
import dagger.hilt.android.EntryPointAccessors

class FilterCarouselShortcutBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FilterContract.View, HorizontalScrollable {

    /**
     * Passing attachToParent true inflates the layout directly as children of this LinearLayout.
     */
    private val binding = CommonViewFilterCarouselShortcutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The entry point is resolved once, on first access. setupRecyclerView asks for it during
     * init, so in practice it is resolved at construction.
     */
    private val tooltipManagerLazy: Lazy<TooltipManager> = lazy { resolveTooltipManager(context) }
    private val itemClickListener = object : FilterAdapter.FilterItemClickListener {
        override fun onItemClick(position: Int) {
            // The position indexes items, which is the same list last handed to the adapter. A
            // position outside it is ignored.
            val item = items?.getOrNull(position) ?: return
            applyFilterItemSelection(filterData, item)
        }
    }

    /**
     * Stays null until setViewController is called, and scroll and tap callbacks are dropped until
     * then.
     */
    private var controller: FilterContract.ViewController? = null
    private var shortcutBar: FilterShortcutBar? = null
    private var loggable = false
    private var filterData: FilterData? = null
    private var items: List<FilterItem>? = null

    /**
     * Property initializers run before this block in declaration order, so binding and
     * itemClickListener already exist here.
     */
    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

        binding.filterList.apply {
            this.layoutManager = layoutManager
            addItemDecoration(FilterItemDecoration())

            val factory = FilterUpdateCallbackFactory(layoutManager)
            adapter = FilterAdapter(itemClickListener, factory, getTooltipManager())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only horizontal movement is reported. The hashCode lets the controller tell
                    // this bar apart from other scrollable shortcut bars.
                    if (dx != 0) {
                        controller?.onShortcutHorizontalScrollChanged(
                            FilterShortcutBar.Type.FILTER_CAROUSEL,
                            this@FilterCarouselShortcutBar.hashCode(),
                            dx
                        )
                    }
                }
            })
        }
    }

    /**
     * Groups are looked up per filter and are not deduplicated. For example, shortcuts A and B in
     * group G give filters [A, B] and groups [G, G]. Shortcuts without a matching filter are
     * skipped in both lists.
     */
    private fun logShortcutBarImpression(filterData: FilterData, shortcutBar: FilterShortcutBar) {
        val filters = shortcutBar.shortcuts
            ?.mapNotNull { shortcut -> filterData.filterMap[shortcut.id] }
            .orEmpty()

        val filterGroups = shortcutBar.shortcuts
            ?.mapNotNull { shortcut -> filterData.filterMap[shortcut.id] }
            ?.filter { it.groupId != null }
            ?.mapNotNull { filter -> filterData.filterGroupMap[filter.groupId] }
            .orEmpty()

        (controller as? FilterContract.Loggable)?.logShortcutBarImpressionWithFilterGroups(shortcutBar, filters, filterGroups)
    }

    private fun getTooltipManager(): TooltipManager {
        return tooltipManagerLazy.value
    }

    /**
     * If there is no adapter or no shortcuts list, both items and the adapter keep their previous
     * contents.
     */
    private fun updateAdapterItems(data: FilterData?, shortcutBar: FilterShortcutBar?) {
        val adapter = binding.filterList.adapter as? FilterAdapter ?: return
        val shortcuts = shortcutBar?.shortcuts ?: return

        // Only FILTER-type shortcuts with a filter present in data become chips. When data is
        // null, the second filter drops every shortcut, so data!! is never reached.
        val filterItems = shortcuts
            .filter { it.type == FilterShortcut.Type.FILTER }
            .filter { data?.filterMap?.get(it.id) != null }
            .mapNotNull { FilterItemUtil.createFilterItem(data!!, it) }
        items = filterItems

        adapter.updateItems(filterItems)
    }

    /**
     * The tap does nothing unless data, the filter and its group all exist.
     */
    private fun applyFilterItemSelection(data: FilterData?, item: FilterItem) {
        if (data == null) return
        val filter = data.filterMap[item.id] ?: return
        val groupId = filter.groupId ?: return
        val group = data.filterGroupMap[groupId] ?: return
        val filterItem = data.filterMap[item.id] ?: return

        FilterItemUtil.toggleSelection(data, item)

        controller?.apply {
            notifyFilterDataChanged()
            // A refetchable group reloads with PORTION reset, and any other group reloads with
            // NONE.
            loadFilterData(group, filterItem, if (group.isRefetchable) FilterResetType.PORTION else FilterResetType.NONE)
            shortcutBar?.let { logShortcutFilterClick(it, group, filterItem) }
        }
        // After every handled tap, the controller is told to reset the shared scroll for this bar.
        controller?.onShortcutHorizontalScrollReset(FilterShortcutBar.Type.FILTER_CAROUSEL, hashCode())
    }

    /**
     * Puts item 0 at -scrollX. For example, scrollX 120 shifts the first chip 120 px left of the
     * start, reproducing that absolute scroll position.
     */
    override fun scrollToX(scrollX: Int) {
        (binding.filterList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, -scrollX)
    }

    /**
     * A null bar is ignored and the previous data is kept. Visibility is not changed here;
     * updateState handles it.
     */
    override fun setFilterDataSet(data: FilterData, viewDataSet: FilterShortcutBar?) {
        if (viewDataSet == null) return
        this.filterData = data
        this.shortcutBar = viewDataSet

        // 구분선 업데이트
        setDivider(shortcutBar?.topDivider)

        updateAdapterItems(data, shortcutBar)

        // An impression is logged on each call while logging is enabled.
        if (loggable) {
            logShortcutBarImpression(data, viewDataSet)
        }
    }

    override fun setProductListDataSet(viewDataSet: ProductListData) = Unit

    override fun setLoadingStatus(status: FilterLoadingStatus) {
    }

    override fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    override fun updateState() {
        // Visibility counts shortcuts of every type, while the chips include only FILTER
        // shortcuts.
        setVisible(this, shortcutBar?.shortcuts?.isNotEmpty() == true)
        updateAdapterItems(filterData, shortcutBar)
    }

    override fun setViewController(viewController: FilterContract.ViewController) {
        controller = viewController
    }

    /**
     * A null divider leaves the current divider unchanged.
     */
    private fun setDivider(topDivider: DividerVO?) {
        topDivider?.let { binding.topDivider.applyDivider(it) }
    }

    override fun toView(): View {
        return this
    }

    companion object {
        /**
         * Gets the TooltipManager from the application-level Hilt graph through
         * CommonUiModuleEntryPoint.
         */
        private fun resolveTooltipManager(context: Context): TooltipManager {
            return EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getTooltipManager()
        }
    }
}
