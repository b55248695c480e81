/*
 * Shows shortcut filters as a vertical list of filter groups in a RecyclerView.
 * FilterTableDataStoreImpl holds the filter data and selection and pushes group lists to
 * FilterGroupAdapter through onFilterDataStoreChanged. setFilterDataSet loads the data store and
 * subscribes this view to it. setLoadingStatus(INIT) swaps in a new adapter and unsubscribes,
 * while DONE arms one impression log for the next data set when logging is on. Item taps and
 * updateState go straight to the data store.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.adapter.FilterGroupAdapter
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.datastore.FilterItemDataStore
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.datastore.FilterTableDataStoreImpl
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import dagger.hilt.android.EntryPointAccessors

class FilterTableShortcutBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), FilterItemDataStore.FilterDataStoreChangeListener, FilterContract.View {

    private val recyclerView: RecyclerView
    private lateinit var filterGroupAdapter: FilterGroupAdapter
    /**
     * Owns the filter data and selection; this view only forwards data, taps, refresh and
     * impression requests to it.
     */
    private val dataStore = FilterTableDataStoreImpl()
    private var viewController: FilterContract.ViewController? = null
    private var loggable = false
    private var loadingDone = false

    /**
     * The adapter's visibility and scroll callbacks are ignored here.
     */
    private val filterScrollBehaviorListener = object : FilterGroupAdapter.FilterGroupItemBehaviorListener {
        override fun onItemVisible(groupPosition: Int, itemPosition: Int) = Unit
        override fun onItemScroll(groupPosition: Int, itemPosition: Int) = Unit
    }

    private val filterItemClickListener = object : FilterGroupAdapter.FilterGroupItemClickListener{
        // Tells the controller to skip its progress bar, then has the data store toggle the tapped
        // item, which is identified by its group and item position.
        override fun onItemClick(groupPosition: Int, itemPosition: Int) {
            viewController?.skipProgressbar()
            dataStore.toggleSelection(viewController, groupPosition, itemPosition)
        }
    }

    /**
     * Chosen once at construction, so a flag change affects only views created afterwards. Only
     * the available width differs, 120 dp with the flag on and 93 dp off; padding 14 dp, spacing
     * 32 dp and 6 items are the same in both.
     */
    private val titleWidthCalculator: FilterGroupAdapter.TitleWidthCalculator =
        if (CommonFeatureFlag.isParityExposedFilterChangesEnabled()) {
            FilterGroupAdapter.TitleWidthCalculator(
                paddingHorizontal = context.dpToPxRounded(14),
                spacing = context.dpToPxRounded(32),
                availableWidth = context.dpToPxRounded(120),
                totalItems = 6
            )
        } else {
            FilterGroupAdapter.TitleWidthCalculator(
                paddingHorizontal = context.dpToPxRounded(14),
                spacing = context.dpToPxRounded(32),
                availableWidth = context.dpToPxRounded(93),
                totalItems = 6
            )
        }

    /**
     * Resolved on first use, which is the setupAdapter call in init; adapters built later reuse
     * the same instance.
     */
    private val tooltipManagerLazy = lazy { resolveTooltipManager(rootView.context) }

    /**
     * Runs after the property initializers declared above, which setupAdapter reads. inflate must
     * come first so findViewById finds the list, and recyclerView must be assigned before
     * setupAdapter sets its adapter.
     */
    init {
        inflate(context, R.layout.common_view_filter_shortcut_filter_table, this)

        recyclerView = findRecyclerView()
        setupAdapter()
    }

    /**
     * Each call builds a new adapter with the same listeners, width calculator and tooltip manager
     * and installs it; group items reach it through onFilterDataStoreChanged.
     */
    private fun setupAdapter() {
        filterGroupAdapter = FilterGroupAdapter(
            clickListener = filterItemClickListener,
            behaviorListener = filterScrollBehaviorListener,
            titleWidthCalculator = titleWidthCalculator,
            tooltipManager = getTooltipManager()
        )
        recyclerView.adapter = filterGroupAdapter
    }

    private fun findRecyclerView(): RecyclerView {
        return findViewById<RecyclerView>(R.id.recycler_view_filter_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // The divider decoration is added only when the drawable resolves; otherwise the list
            // has no dividers.
            val drawable = ContextCompat.getDrawable(context, R.drawable.common_divider_exposed_filter_group)
            if (drawable != null) {
                addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(drawable)
                    }
                )
            }
        }
    }

    private fun getTooltipManager(): TooltipManager {
        return tooltipManagerLazy.value
    }

    private fun sendImpressionLog() {
        dataStore.sendImpression(viewController)
    }

    /**
     * Uses the field, so after INIT replaces the adapter the groups go to the current one.
     */
    override fun onFilterDataStoreChanged(groupList: MutableList<FilterGroup>) {
        filterGroupAdapter.setItems(groupList)
    }

    override fun setFilterDataSet(filterData: FilterData, shortcutBar: FilterShortcutBar?) {
        // The listener is added right after setData; after INIT removes it, this is the only place
        // that adds it back.
        dataStore.setData(filterData, shortcutBar)
        dataStore.addChangeListener(this)
        if (loggable && loadingDone) {
            sendImpressionLog()
            // Turns true into false, so later data sets send no impression until the next DONE.
            loadingDone = !loadingDone
        }
    }

    override fun setLoadingStatus(status: FilterLoadingStatus) {
        when (status) {
            FilterLoadingStatus.INIT -> {
                // The adapter is replaced first, then the data store stops notifying this view
                // until the next setFilterDataSet.
                setupAdapter()
                dataStore.removeChangeListener(this)
            }
            FilterLoadingStatus.DONE -> loadingDone = true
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
        // Only forwards the request; the list is fed through onFilterDataStoreChanged.
        dataStore.updateData()
    }

    override fun setProductListDataSet(productListData: ProductListData) = Unit

    override fun toView(): View = this

    private companion object {
        /**
         * Reads the tooltip manager from the application-level Hilt entry point for the given
         * context.
         */
        fun resolveTooltipManager(context: Context): TooltipManager =
            EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).tooltipManager
    }
}
