/*
 * Shows a filter shortcut bar as a row of text tabs and turns tab taps into filter toggles.
 * setFilterDataSet accepts only FilterTextTabShortcut bars; it keeps the bar and the filter data,
 * sets up the dividers, builds one tab item per shortcut whose id is in the filter map, and logs
 * an impression when loggable is set. A tab tap finds the item at the tab's position in items,
 * resolves its filter and group, and passes the toggle and a click log to the view controller.
 * setLoggable must come before setFilterDataSet for the impression to be logged, and
 * setViewController must come before any tap has an effect.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterTextTabShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FilterTextTabShortcutBarViewDataVO
import com.telvilia.mobile.commonui.databinding.CommonViewFilterTextTabShortcutBinding
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.applyDivider
import com.telvilia.mobile.rds.extension.bindTextTab
import com.telvilia.mobile.rds.units.TextTab
import com.telvilia.mobile.rds.units.TextTabItem
import com.google.android.material.tabs.TabLayout

class FilterTextTabShortcutBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FilterContract.View {

    /**
     * Inflated with this view as the parent, so the layout's dividers and tab row are added to
     * this LinearLayout.
     */
    private val binding = CommonViewFilterTextTabShortcutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The tab listener reads this field when a tab is tapped, so taps always act on the data from
     * the latest setFilterDataSet call.
     */
    private var filterData: FilterData? = null
    private var shortcutBar: FilterShortcutBar? = null
    private var loggable = false
    private var viewController: FilterContract.ViewController? = null
    /**
     * Index i matches tab i, because the same list is passed to setData; handleTabSelection
     * depends on that order.
     */
    private var items: MutableList<FilterTextTabItem>? = null

    override fun toView(): View = this

    init {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
    }

    override fun setFilterDataSet(filterData: FilterData, filterShortcutBar: FilterShortcutBar?) {
        // Other bar types return early and leave the current tabs, dividers and stored data
        // unchanged.
        if (filterShortcutBar !is FilterTextTabShortcut) {
            return
        }

        shortcutBar = filterShortcutBar
        this.filterData = filterData

        updateDividers(
            filterShortcutBar.viewData?.hasTopDivider,
            filterShortcutBar.viewData?.hasBottomDivider,
            filterShortcutBar.topDivider,
            filterShortcutBar.bottomDivider
        )
        bindShortcuts(filterData, filterShortcutBar.shortcuts, filterShortcutBar.viewData)
        if (loggable) {
            logShortcutImpression(filterData, filterShortcutBar)
        }
    }

    /**
     * A divider VO takes precedence over its flag; with no VO, a null flag hides the divider. For
     * example, topDividerVO null and isTopDivider null leave the top divider hidden.
     */
    private fun updateDividers(isTopDivider: Boolean?, isBottomDivider: Boolean?, topDividerVO: DividerVO?, bottomDividerVO: DividerVO?) {
        if (topDividerVO != null) {
            binding.dividerTop.applyDivider(topDividerVO)
        } else {
            binding.dividerTop.setVisible(isTopDivider ?: false)
        }

        if (bottomDividerVO != null) {
            binding.dividerBottom.applyDivider(bottomDividerVO)
        } else {
            binding.dividerBottom.setVisible(isBottomDivider ?: false)
        }
    }

    private fun bindShortcuts(
        filterData: FilterData?,
        shortcuts: List<FilterShortcut>?,
        viewData: FilterTextTabShortcutBarViewDataVO?
    ) {
        // Drops shortcuts with no entry in filterMap. For example, shortcuts A, B, C with only A
        // and C in the map give two tabs. A null shortcut list returns at once and leaves the
        // existing tabs in place.
        val newList = shortcuts?.filter { filterData?.filterMap?.get(it.id) != null } ?: return

        val textTabItems = mutableListOf<FilterTextTabItem>()

        newList.forEach {
            textTabItems.add(
                FilterTextTabItem(
                    it.layout?.lefts?.getOrNull(0)?.value,
                    it.id,
                    it.type,
                    isFilterSelected(filterData, it.id)
                )
            )
        }

        items = textTabItems
        binding.textTabFilter.bindTextTab(viewVO = viewData?.textTab, false, postTransformedDrawable = true)
        bindTabData(binding.textTabFilter, textTabItems, tabListener)
    }

    /**
     * Returns false when the data, the id or the map entry is null.
     */
    private fun isFilterSelected(filterData: FilterData?, filterId: String?) =
        filterData?.filterMap?.get(filterId)?.isSelected ?: false

    override fun setLoadingStatus(status: FilterLoadingStatus) {
        when (status) {
            FilterLoadingStatus.INIT -> {
                // The listener is attached again only by bindTabData, so after INIT no tap reaches
                // handleTabSelection until new data is bound.
                ClickHookDispatcher.removeOnTabSelectedListener(binding.textTabFilter, tabListener)
                binding.textTabFilter.removeAllTabs()
            }
            else -> {
            }
        }
    }

    private fun bindTabData(
        tab: TextTab?,
        items: List<TextTabItem>?,
        listener: TabLayout.OnTabSelectedListener
    ) {
        // An empty or missing item list hides the tab row. The items field has already been
        // replaced at this point.
        if (tab == null || items.isNullOrEmpty()) {
            tab?.visibility = View.GONE
            return
        }
        // The listener is detached while setData fills the tabs, so any selection made during
        // filling does not call handleTabSelection. Removing it first also keeps it from being
        // registered twice.
        ClickHookDispatcher.removeOnTabSelectedListener(tab, listener)
        tab.setData(items)
        ClickHookDispatcher.addOnTabSelectedListener(tab, listener)
        tab.visibility = View.VISIBLE
    }

    /**
     * Selection and reselection are handled the same way, so tapping the tab that is already
     * selected toggles its filter again. Unselection is ignored.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let { handleTabSelection(it.position, filterData) }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let { handleTabSelection(it.position, filterData) }
        }
    }

    private fun handleTabSelection(position: Int, filterData: FilterData?) {
        filterData ?: return
        // Each lookup in this chain returns silently when it finds nothing, so a tap on a stale or
        // unknown item does nothing.
        val item = items?.let { it[position] } ?: return

        val shortcutType = item.getShortcutType()
        val filterId = item.getFilterId() ?: return
        val filter: Filter = filterData.filterMap[filterId] ?: return
        val groupId = filter.groupId ?: return
        val filterGroup = filterData.filterGroupMap[groupId] ?: return

        // A RESET shortcut clears every group before its own filter is toggled.
        if (shortcutType == FilterShortcut.Type.RESET) {
            FilterUtils.resetGroups(filterData.filterGroupList)
        }

        // With no view controller set, the tap neither toggles a filter nor logs a click.
        viewController?.toggleFilter(filterId)

        shortcutBar?.let { bar ->
            viewController?.logShortcutFilterClick(bar, filterGroup, filter)
        }
    }

    /**
     * Filters keep the order of the shortcuts and include only ids present in the map. Groups are
     * found through each filter's groupId and are kept only when filterGroupMap has them. Two
     * shortcuts in the same group add that group twice.
     */
    private fun logShortcutImpression(filterData: FilterData, shortcutBar: FilterShortcutBar) {
        val filters =
            shortcutBar.shortcuts?.filter { filterData.filterMap[(it.id)] != null }?.map { filterData.filterMap[it.id]!! }
                ?: listOf()

        val filterGroups =
            shortcutBar.shortcuts
                ?.filter { filterData.filterMap[(it.id)]?.groupId != null }
                ?.map { filterData.filterMap[it.id]?.groupId }
                ?.mapNotNull { groupId -> groupId?.let { filterData.filterGroupMap[it] } }
                ?: listOf()

        viewController?.logShortcutBarImpressionWithFilterGroups(shortcutBar, filters, filterGroups)
    }

    override fun setProductListDataSet(productListData: ProductListData) {
    }

    /**
     * Only affects later setFilterDataSet calls.
     */
    override fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    override fun setViewController(viewController: FilterContract.ViewController) {
        this.viewController = viewController
    }

    override fun updateState() {
        // Based on the stored bar's full shortcut list, not on the filtered tab items. With no bar
        // stored, the view is hidden.
        setVisible(!shortcutBar?.shortcuts.isNullOrEmpty())
    }

    /**
     * Adapts one shortcut to a TextTabItem: it has no icons and zero badge padding, and it keeps
     * the filter id and shortcut type for use on tap.
     */
    class FilterTextTabItem(
        private val title: String?,
        private val filterId: String?,
        private val shortcutType: FilterShortcut.Type?,
        private val selected: Boolean
    ) : TextTabItem {
        override fun getName() = title

        override fun getLeftIcon() = null

        override fun getRightIcon() = null

        override fun getBadgePadding() = 0

        override fun isSelected() = selected

        fun getFilterId() = filterId

        fun getShortcutType() = shortcutType

        /**
         * Two items are equal only when all four fields match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FilterTextTabItem) return false

            if (title != other.title) return false
            if (filterId != other.filterId) return false
            if (shortcutType != other.shortcutType) return false
            if (selected != other.selected) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashes the same four fields as equals. A null title, id or type hashes to 0 through
            // Kotlin's nullable hashCode.
            var result = title.hashCode()
            result = 31 * result + filterId.hashCode()
            result = 31 * result + shortcutType.hashCode()
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun toString(): String {
            return "FilterTextTabItem(title=$title, filterId=$filterId, shortcutType=$shortcutType, selected=$selected)"
        }
    }

}
