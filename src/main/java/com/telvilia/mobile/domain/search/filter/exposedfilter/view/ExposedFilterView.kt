/*
 * Shows filter groups in a vertical RecyclerView and links that list to a FilterDataStoreImpl. The
 * store pushes group lists in through onGroupListChanged, and clicks, fold toggles and scroll
 * depth flow back out to the store together with the current view controller. The adapter can fold
 * groups down to the store's freeze-top count or unfold them all, and a toggle is logged only when
 * the user clicked. The view must be registered as the store's change listener to receive group
 * lists, and a loading status of INIT rebuilds the adapter and forgets recorded positions.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus
import com.telvilia.mobile.common.domainmodel.search.ProductListData
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.filter.exposedfilter.adapter.FilterGroupAdapter
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.FilterDataStore
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.FilterDataStoreImpl
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.group.FilterGroupItem
import com.telvilia.mobile.rds.parts.util.dpToPx

class ExposedFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FilterContract.View,
    FoldedExposedFilterContainer.FoldableView, FilterDataStore.FilterDataStoreChangeListener {

    private val filterGroupList: RecyclerView
    private lateinit var filterGroupAdapter: FilterGroupAdapter
    private val titleWidthCalculator: FilterGroupAdapter.TitleWidthCalculator
    /**
     * Maps each group position to the highest filter item position reported visible in it. It is
     * kept until an INIT loading status clears it, and it is sent to the store when the change
     * listener is unregistered.
     */
    private val groupPositions: HashMap<Int, Int> =
        HashMap()

    private val filterDataStore: FilterDataStoreImpl = FilterDataStoreImpl()

    private var viewController: FilterContract.ViewController? = null
    private var isLoggable = false

    private val scrollBehaviorListener: FilterGroupAdapter.FilterGroupItemBehaviorListener =
            object : FilterGroupAdapter.FilterGroupItemBehaviorListener {
                override fun onFilterItemVisible(groupItemPosition: Int, filterItemPosition: Int) {
                    // Keeps the maximum, so visible items 2, 5, then 3 in one group leave 5; an
                    // absent group counts as 0.
                    groupPositions[groupItemPosition] =
                            maxOf(filterItemPosition, groupPositions[groupItemPosition] ?: 0)
                }

                override fun onFilterItemHidden(groupItemPosition: Int, filterItemPosition: Int) {

                }

            }

    private val filterItemClickListener: FilterGroupAdapter.FilterGroupItemClickListener =
            object : FilterGroupAdapter.FilterGroupItemClickListener {
                override fun onFilterItemClicked(groupItemPosition: Int, filterItemPosition: Int) {
                    // The controller is told first, then the store handles the click with the same
                    // controller, which is still null before setViewController.
                    viewController?.onExposedFilterClicked()
                    filterDataStore.onFilterItemClicked(
                        viewController,
                        groupItemPosition, filterItemPosition
                    )
                }
            }

    init {
        // Built before setupAdapter runs, since the adapter takes this calculator in its
        // constructor.
        titleWidthCalculator = FilterGroupAdapter.TitleWidthCalculator(
            context.dpToPx(14),
            context.dpToPx(16 * 2),
            context.dpToPx(93),
            6
        )

        // Inflation must come before initFilterGroupList looks up the list by id.
        inflate(context, R.layout.search_view_layout_exposed_filter, this)

        filterGroupList = initFilterGroupList()

        setupAdapter()
    }

    private fun sendGroupPositions() {
        filterDataStore.sendGroupPositions(viewController, groupPositions)
    }

    private fun initFilterGroupList(): RecyclerView {
        return findViewById<RecyclerView>(R.id.filter_group_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The divider decoration is added only when the drawable resolves; otherwise the list
            // has no dividers.
            ContextCompat.getDrawable(
                context, R.drawable.search_divider_exposed_filter_group
            )?.let { drawable: Drawable ->
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(drawable)
                })
            }
        }
    }

    /**
     * Replaces any previous adapter, so groups held by the old one are not shown until the store
     * sends a new list.
     */
    private fun setupAdapter() {
        filterGroupAdapter = FilterGroupAdapter(
            filterItemClickListener,
            scrollBehaviorListener, titleWidthCalculator
        )
        filterGroupList.adapter = filterGroupAdapter
    }

    /**
     * 클릭 로그 수행
     */
    private fun notifyFoldToggle(isFreezeTop: Boolean) {
        filterDataStore.logFoldToggle(viewController, isFreezeTop)
    }

    override fun updateFreezeTopCount(clicked: Boolean) {
        // Folds down to the store's freeze-top count; only a user click is logged, with true
        // marking the fold direction.
        filterGroupAdapter.foldGroups(
            filterDataStore.getFreezeTopCount()
        )

        if (clicked) {
            notifyFoldToggle(true)
        }
    }

    override fun release() {
        filterDataStore.refreshGroupItems()
    }

    override fun refreshFilterGroups(clicked: Boolean) {
        filterGroupAdapter.unfoldGroups()

        if (clicked) {
            notifyFoldToggle(false)
        }
    }

    override fun onGroupListChanged(groupList: List<FilterGroupItem>) {
        filterGroupAdapter.setGroupList(groupList)
    }

    override fun hasSelectedFilters(): Boolean {
        // A freeze-top count above zero is taken as having selected filters.
        return filterDataStore.getFreezeTopCount() > 0
    }

    fun registerChangeListener() {
        filterDataStore.addChangeListener(this)
    }

    fun unregisterChangeListener() {
        // Positions are sent before the listener is removed and are not cleared here, so later
        // sends still include earlier groups.
        sendGroupPositions()
        filterDataStore.removeChangeListener(this)
    }

    override fun setLoadingStatus(loadingStatus: FilterLoadingStatus) {
        // Only INIT has an effect; other statuses leave the adapter and positions as they are.
        if (loadingStatus == FilterLoadingStatus.INIT) {
            setupAdapter()
            groupPositions.clear()
        }
    }

    override fun setLoggable(isLoggable: Boolean) {
        this.isLoggable = isLoggable
    }

    override fun setViewController(viewController: FilterContract.ViewController) {
        this.viewController = viewController
    }

    override fun setProductListDataSet(dataSet: ProductListData) {
    }

    override fun bindFilterData(filterData: FilterData, shortcutBar: FilterShortcutBar?) {
        // The store applies the data, and the adapter sees the result only through
        // onGroupListChanged while this view is registered.
        filterDataStore.applyShortcutBar(filterData, shortcutBar)
    }

    override fun getContainerView(): ExposedFilterView = this
}
