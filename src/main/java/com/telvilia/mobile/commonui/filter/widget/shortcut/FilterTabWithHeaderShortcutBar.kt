/*
 * Shows a shortcut bar made of an optional header and a row of fill tabs, with one tab for each
 * shortcut whose filter exists in the current filter data. The owner drives it through
 * FilterContract.View. setLoadingStatus(INIT) clears the tabs, and setFilterDataSet stores the
 * data and rebuilds the header and tabs. setLoadingStatus(DONE) arms a single impression log for
 * the next data set when logging is on. A tab tap goes back through the stored filterData and
 * shortcutItems to find the filter and its group, then asks the view controller to toggle the
 * filter and log the click.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterTabWithHeaderShortcutBarVO
import com.telvilia.mobile.commonui.databinding.CommonViewFilterShortcutFilterTabWithHeaderBinding
import com.telvilia.mobile.commonui.rds.HeaderUnitUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.units.BasicFillTabItem
import com.telvilia.mobile.rds.units.FillTab
import com.google.android.material.tabs.TabLayout

class FilterTabWithHeaderShortcutBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FilterContract.View {
    private val binding = CommonViewFilterShortcutFilterTabWithHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Tab models in the same order as the list given to the tab's setData; handleTabClick uses the
     * tab position as the index into this list, so it is replaced together with the tabs in
     * updateTabs.
     */
    private var shortcutItems : List<FilterFillTabItem>? = null

    private var viewController: FilterContract.ViewController? = null
    private var shortcutBar: FilterShortcutBar? = null
    /**
     * Latest data from setFilterDataSet; tab taps read this field when they happen instead of
     * capturing it, so they act on the newest data.
     */
    private var filterData: FilterData? = null

    private var loggable = false
    /**
     * Set by DONE and cleared after one impression log, so each loading round logs at most one
     * impression.
     */
    private var loadingDone = false

    private val tabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                handleTabClick(tab.position, filterData)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        // Reselecting runs the same handling as selecting, so tapping the already selected tab
        // toggles its filter again.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let {
                handleTabClick(tab.position, filterData)
            }
        }

    }

    private fun bindTab(filterTab: FillTab?, items: List<FilterFillTabItem>?, listener : TabLayout.OnTabSelectedListener?) {
        if(filterTab == null || items.isNullOrEmpty()) {
            filterTab?.visibility = View.GONE
            return
        }

        // The listener is detached while setData fills the tabs and attached again afterwards, so
        // it is not active while the tabs are being filled.
        ClickHookDispatcher.removeOnTabSelectedListener(filterTab, listener)

        filterTab.setData(items)

        ClickHookDispatcher.addOnTabSelectedListener(filterTab, listener)

        filterTab.visibility = View.VISIBLE
    }

    /**
     * False when the data is null, when the id is missing from filterMap, or when isSelected is
     * not true.
     */
    private fun isFilterSelected(filterData: FilterData?, filterId: String?): Boolean {
        return filterData?.filterMap?.get(filterId)?.isSelected == true
    }

    /**
     * Example: shortcuts a, b, c, where a and b map to filters in group g1 and c is not in
     * filterMap, give filters [fa, fb] and groups [g1, g1]; groups are not de-duplicated.
     */
    private fun logImpression(filterData: FilterData, shortcutBar: FilterShortcutBar) {
        val filters: List<Filter> = shortcutBar.shortcuts?.map { shortcut ->
            filterData.filterMap[shortcut.id]
        }?.filterNotNull() ?: listOf()

        val groups: List<FilterGroup> = shortcutBar.shortcuts?.filter { shortcut ->
            filterData.filterMap[shortcut.id]?.groupId != null
        }?.map { shortcut ->
            filterData.filterMap[shortcut.id]?.groupId
        }?.map { groupId ->
            filterData.filterGroupMap[groupId]
        }?.filterNotNull() ?: listOf()

        viewController?.logShortcutBarImpressionWithFilterGroups(shortcutBar, filters, groups)
    }

    /**
     * Any missing link ends the tap with nothing toggled or logged: no data, no item, no filter
     * id, a filter absent from filterMap, no groupId, or a group absent from filterGroupMap.
     */
    private fun handleTabClick(position: Int, filterData: FilterData?) {
        if (filterData == null) return
        val item = shortcutItems?.get(position) ?: return
        val shortcutType = item.getShortcutType()
        // getTitle returns the item's filterId, not its label.
        val filterId = item.getTitle() ?: return
        val filter = filterData.filterMap[filterId] ?: return
        val groupId = filter.groupId ?: return
        val group = filterData.filterGroupMap[groupId] ?: return

        // A RESET shortcut resets the groups in filterGroupList first, then still toggles its own
        // filter below.
        if (shortcutType == FilterShortcut.Type.RESET) {
            FilterUtils.resetGroups(filterData.filterGroupList)
        }

        viewController?.toggleFilter(filterId)
        // The click is logged only while a shortcut bar is stored.
        shortcutBar?.let { b ->
            viewController?.logShortcutFilterClick(b, group, filter)
        }
    }

    /**
     * Shortcuts whose id is not in filterMap get no tab. With no shortcut list, shortcutItems and
     * the tabs are left unchanged.
     */
    private fun updateTabs(filterData: FilterData?, shortcutBar: FilterShortcutBar?) {
        val shortcuts = shortcutBar?.shortcuts?.map { shortcut ->
            shortcut
        }?.filter { shortcut ->
            filterData?.filterMap?.get(shortcut.id) != null
        } ?: return

        shortcutItems = shortcuts.map {
            // The label is the value of the first left layout entry; it is null when there are no
            // lefts.
            val title = it.layout?.lefts?.getOrNull( 0)?.value
            FilterFillTabItem( title, it.id, it.type, isFilterSelected(filterData, it.id))
        }
        bindTab(binding.filterTab, shortcutItems, tabListener)
    }

    private fun setRdsHeader(vo: HeaderVO?) {
        with(binding) {
            // A null header VO hides the header view instead of leaving the previous header shown.
            if (vo == null) {
                header.visibility = GONE
                return
            }

            HeaderUnitUtil.bindHeader(header, vo, null, false)
            header.visibility = VISIBLE
        }
    }

    /**
     * getName supplies the label that is shown, while getTitle returns the filter id that
     * handleTabClick looks up in filterMap.
     */
    data class FilterFillTabItem(
        private val title: String?,
        private val filterId: String?,
        private val shortcutType: FilterShortcut.Type?,
        private val selected:  Boolean
    ) : BasicFillTabItem() {
        override fun getName(): String? = title
        override fun isSelected(): Boolean = selected
        fun getTitle(): String? = filterId
        fun getShortcutType(): FilterShortcut.Type? = shortcutType
    }

    override fun setFilterDataSet(filterData: FilterData, shortcutBar: FilterShortcutBar?) {
        // Both fields are stored even when shortcutBar is null, so updateState can still hide the
        // view afterwards.
        this.shortcutBar = shortcutBar
        this.filterData = filterData

        if(shortcutBar == null) {
            return
        }

        // Only this VO type rebinds the header and tabs; any other bar keeps the current tabs but
        // can still log an impression below.
        if (shortcutBar is FilterTabWithHeaderShortcutBarVO) {
            setRdsHeader(shortcutBar.getViewData()?.header)
            updateTabs(filterData, shortcutBar)
        }

        if (loggable && loadingDone) {
            logImpression(filterData, shortcutBar)
            // Turns true into false, so later calls log nothing until the next DONE.
            loadingDone = !loadingDone
        }
    }

    override fun setLoadingStatus(status: FilterLoadingStatus) {
        when (status) {
            FilterLoadingStatus.INIT -> {
                // The tabs are cleared with the listener detached; only the next bindTab attaches
                // it again.
                ClickHookDispatcher.removeOnTabSelectedListener(binding.filterTab, tabListener)
                binding.filterTab.removeAllTabs()
            }
            FilterLoadingStatus.DONE ->  {
                loadingDone = true
            }
            else -> Unit
        }
    }

    override fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    override fun setViewController(viewController: FilterContract.ViewController) {
        this.viewController = viewController
    }

    override fun updateState() {
        // Visible only when the stored bar has at least one shortcut; a null bar hides the view.
        setVisible(this, !shortcutBar?.shortcuts.isNullOrEmpty())
    }

    override fun setProductListDataSet(productListData: ProductListData) = Unit

    override fun toView(): View = this
}
