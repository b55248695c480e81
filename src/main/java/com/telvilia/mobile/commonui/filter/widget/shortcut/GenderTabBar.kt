/*
 * Shows a row of shortcut filter tabs and turns tab taps into filter selections that are sent to a
 * FilterContract.ViewController. setFilterDataSet rebuilds shortcutFilters from the shortcut bar.
 * Each FILTER shortcut id maps to its Filter in FilterData, and each RESET shortcut maps to one
 * locally built Filter. updateState then shows or hides the bar and gives the map to a
 * GenderTabBarAdapter. Taps come back through each item's (Filter, FilterShortcut) tag. They clear
 * and reselect the group state, then ask the controller to reload.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.foundation.util.view.Dp

class GenderTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), FilterContract.View, CoordinationSupport {


    /**
     * Stays null until setViewController runs; every controller call goes through ?. so clicks and
     * impressions before then reach no one.
     */
    private var viewController: FilterContract.ViewController? = null
    private var shortcutBar: FilterShortcutBar? = null
    private var filterData: FilterData? = null
    /**
     * Keyed by shortcut id and replaced by a new map on each accepted data set; the adapter keeps
     * the old map until updateState passes the new one.
     */
    private var shortcutFilters = HashMap<String, Filter>()
    /**
     * Read inside setFilterDataSet, so it must be set before the data arrives for the impression
     * to be logged.
     */
    private var loggable = false

    val divider: View
    val recyclerView: RecyclerView

    init {
        View.inflate(context, R.layout.common_view_gender_tab_shortcut, this)
        divider = findViewById(R.id.gender_divider)
        recyclerView = findViewById(R.id.gender_shortcut_recycler)
        // Both children start visible; updateState may still hide the whole bar with GONE.
        divider.visibility = View.VISIBLE
        recyclerView.visibility = View.VISIBLE
        orientation = VERTICAL
    }

    override fun setViewController(controller: FilterContract.ViewController) {
        this.viewController = controller
    }

    override fun setLoadingStatus(status: FilterLoadingStatus) {
        if (status == FilterLoadingStatus.INIT) {
            onLoadingInit()
        }
    }

    override fun setProductListDataSet(productListData: ProductListData) {}

    /**
     * A null bar or one without shortcuts changes nothing, so the previous map, data and bar stay
     * in place. The map is rebuilt before logging because logShortcutBarImpression reads it.
     */
    override fun setFilterDataSet(filterData: FilterData, filterShortcutBar: FilterShortcutBar?) {
        if (filterShortcutBar != null && !filterShortcutBar.shortcuts.isNullOrEmpty()) {
            shortcutFilters = HashMap()
            buildShortcutFilters(filterData, filterShortcutBar)
            this.filterData = filterData
            this.shortcutBar = filterShortcutBar
            logShortcutBarImpression(filterShortcutBar)
        }
    }

    override fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    override fun updateState() {
        // The map is empty before any accepted data set, or when no shortcut had an id, no RESET
        // shortcut existed and no FILTER id was found in filterMap.
        if (shortcutFilters.isNotEmpty()) {
            visibility = View.VISIBLE
            updateAdapter(shortcutBar?.shortcuts, shortcutFilters)
        } else {
            visibility = View.GONE
        }
    }

    override fun getFixedHeight(): Int {
        return Dp.viewToPixels(this, 40)
    }

    override fun toView(): GenderTabBar {
        return this
    }

    private fun onLoadingInit() {
    }

    /**
     * Example: shortcuts [RESET r, FILTER f1 unselected, FILTER f2 selected] give the map {r, f1,
     * f2}. The reset filter stays unselected and takes f2's group id. Every RESET shortcut maps to
     * the same resetFilter object, so the last one's title and id win on it.
     */
    private fun buildShortcutFilters(filterData: FilterData, filterShortcutBar: FilterShortcutBar) {
        val shortcuts: List<FilterShortcut> = filterShortcutBar.shortcuts ?: emptyList()

        var selected = false
        var groupId = ""
        val resetFilter = Filter()

        shortcuts.forEach {
            val id = it.id
            // Shortcuts without an id never enter the map, and GenderTabVH.bind returns early for
            // them.
            if (id.isNullOrEmpty()) return@forEach

            when(it.type) {
                FilterShortcut.Type.FILTER -> {
                    val shortcutFilter = filterData.filterMap.get(id)
                    if (shortcutFilter != null) {
                        shortcutFilters[id] = shortcutFilter
                        if (shortcutFilter.isSelected) {
                            selected = true
                        }

                        // Overwritten on every match, so the reset filter ends up with the group
                        // of the last matched FILTER shortcut, or an empty id if none matched.
                        groupId = shortcutFilter.groupId ?: ""
                    }
                }
                FilterShortcut.Type.RESET -> {
                    val title: String = it.layout?.lefts?.getOrNull(0)?.value ?: ""
                    resetFilter.title = title
                    resetFilter.id = id
                    resetFilter.value = "0"
                    
                    shortcutFilters[id] = resetFilter
                }
                else -> {
                }
            }
        }

        if (selected.not()) {
            // The reset tab shows as selected only when no matched FILTER shortcut's Filter is
            // selected.
            resetFilter.isSelected = true
        }

        resetFilter.groupId = groupId
    }

    /**
     * The first call creates the adapter with the click listener. Later calls swap the list and
     * map in place and redraw every row.
     */
    private fun updateAdapter(shortcuts: List<FilterShortcut>?, shortcutFilters: HashMap<String, Filter>) {
        val adapter = recyclerView.adapter
        if (adapter is GenderTabBarAdapter) {
            adapter.setFilterMap(shortcutFilters)
            adapter.setShortcuts(shortcuts)
            adapter.notifyDataSetChanged()
        } else {
            recyclerView.adapter = GenderTabBarAdapter(shortcuts, shortcutFilters, View.OnClickListener { onShortcutItemClick(it) })
        }
    }

    private fun onShortcutItemClick(view: View) {
        // The tag is set by GenderTabVH.bind; taps on views with any other tag are ignored.
        val tag = view.tag as? Pair<*, *> ?: return
        val filter = tag.first
        val itemData = tag.second

        if (itemData is FilterShortcut && filter is Filter) {
            when (itemData.type) {
                FilterShortcut.Type.FILTER -> onFilterShortcutClick(filter)
                FilterShortcut.Type.RESET -> onResetShortcutClick(filter)
                else -> {
                }
            }
        }
    }

    private fun onFilterShortcutClick(filter: Filter) {
        val group = filterData?.filterGroupMap?.get(filter.groupId)
        var parentFilter: Filter? = null

        // A refetchable group asks for a PORTION reset on reload; a missing or non-refetchable
        // group asks for NONE.
        val resetType = when {
            group != null && group.isRefetchable -> FilterResetType.PORTION
            else -> FilterResetType.NONE
        }

        // Runs before the path and the parent filter are marked selected below.
        FilterUtils.clearGroupSelection(group)

        val filterPath = ArrayList<Filter>()
        if (group != null) {
            // An async group takes the entry from filterMap by id. A synchronous group searches
            // its filters by value and fills filterPath on the way.
            parentFilter = when {
                group.isAsync -> filterData?.filterMap?.get(filter.id)
                else -> FilterUtils.findFilterPath(group.filters, filter.value, filterPath)
            }

            // only a synchronous group marks every filter on the found path as selected
            if (!group.isAsync) {
                filterPath.forEach {
                    it.isSelected = true
                }
            }
        } else {
            // Without a known group, the tapped shortcut filter itself is selected.
            parentFilter = filter
        }

        selectFilter(parentFilter)
        notifyAndLoadFilters(group, parentFilter, resetType, filter)
    }

    /**
     * With the FeatureControl flag on, every group used by any shortcut filter is cleared.
     * Otherwise only the reset filter's own group is cleared. The reload then passes no group or
     * filter, and logging runs only when the group was found.
     */
    private fun onResetShortcutClick(filter: Filter) {
        val group: FilterGroup? = filterData?.filterGroupMap?.get(filter.groupId)
        FeatureControl.ifEnabledOrElse("ECFS-68129", {
            runGroupStateUpdate()
        }, {
            FilterUtils.clearGroupSelection(group)
        })

        viewController?.apply {
            loadFilterData(null, null, FilterResetType.PORTION)
            shortcutBar?.also {
                if (group != null) {
                    logShortcutFilterClick(it, group, filter)
                }
            }
        }
    }

    /**
     * Notification comes before the load. The click log records the tapped shortcut filter, which
     * may differ from the parent filter that was loaded.
     */
    private fun notifyAndLoadFilters(group: FilterGroup?, filter: Filter?, reset: FilterResetType, shortcut: Filter) {
        viewController?.apply {
            notifyFilterDataChanged()
                loadFilterData(group, filter, reset)
                shortcutBar?.also { bar ->
                    if (group != null) {
                        logShortcutFilterClick(bar, group, shortcut)
                    }
                }
        }
    }

    private fun selectFilter(filter: Filter?) {
        FilterUtils.setFilterSelected(filter, true)
    }

    private fun runGroupStateUpdate() {
        // HashSet keeps each group ID only once
        val groupIds = HashSet<String>()
        // Includes the reset filter's group id, which repeats a FILTER shortcut's group; the set
        // clears it once.
        shortcutFilters.values.forEach { filter -> filter.groupId?.let { groupIds.add(it) } }
        groupIds.forEach { FilterUtils.clearGroupSelection(filterData?.filterGroupMap?.get(it)) }
    }

    private fun logShortcutBarImpression(filterShortcutBar: FilterShortcutBar) {
        if (!loggable) {
            return
        }
        val filters = shortcutFilters.values.toList()
        // With several selected filters, find takes the first in HashMap order; when only the
        // reset tab is selected, its value "0" is logged.
        val selectedFilter = filters.find { it.isSelected }?.value
        viewController?.let {
            it.logShortcutBarImpressionWithFilterValue(filterShortcutBar, filters, selectedFilter)
        }
    }
}
