/*
 * Hosts a filter drawer that fills the whole screen width and shows filter groups as pills in a
 * RecyclerView. The init block inflates the layout, looks up its child views and sends the close,
 * clear, show-results and retry taps to the controller. It also sets up the bottom buttons for
 * large font scales. The filter data, the controller and the adapter are shared with the base
 * class. Clear-all resets the groups in place before asking the controller to reload. The recycler
 * has no layout manager until setDrawerLayoutCompletedListener is called, so rows are only laid
 * out after that call.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.datasource.FindingVehicleLocalDataSource
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.filter.FilterItemImpressionManager
import com.telvilia.mobile.commonui.filter.FilterItemImpressionManagerImpl
import com.telvilia.mobile.commonui.widget.CommonErrorView
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class FilterDrawerFlattenPillFullScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFilterDrawerFlattenPillView(context, attrs, defStyleAttr) {

    override val topDividerColor: Int? = null
    /**
     * Passes this view as the adapter's item click listener, so row taps come back here.
     */
    override val adapter = FilterGroupFlattenPillAdapter(this)
    /**
     * Holds vehicle data that onClearClick wipes along with the filter selections.
     */
    private val vehicleDataSource = FindingVehicleLocalDataSource()
    override val filterItemImpressionManager: FilterItemImpressionManager = FilterItemImpressionManagerImpl()
    /**
     * Recomputed on each read, so an 8 dp divider becomes 24 px on a 3x density screen.
     */
    override val topDividerHeight: Int
        get() = dpToPxRounded(context, 8)

    override val emptyView: View
    override val loadingView: View
    override val networkErrorView: CommonErrorView
    override val filterRecycler: RecyclerView
    private val closeButton: Button
    private val clearButton: Button
    private val showResultsButton: Button
    private val bottomSheetLayout: ViewGroup

    init {
        // Attaches the layout to this view, which must happen before any of the findViewById calls
        // below.
        inflate(getContext(), R.layout.common_view_filter_drawer_flatten_pill_full_width, this)
        emptyView = findViewById(R.id.status_layout)
        filterRecycler = findViewById(R.id.recycler_filter_list_view)
        // The loading and error views are nested inside the status layout, so they are looked up
        // from emptyView rather than from this view.
        loadingView = emptyView.findViewById(R.id.filter_loading_progress)
        networkErrorView = emptyView.findViewById(R.id.network_error_view)
        closeButton = findViewById(R.id.drawer_filter_close)
        clearButton = findViewById(R.id.bottom_clear_button)
        showResultsButton = findViewById(R.id.bottom_show_results_button)
        bottomSheetLayout = findViewById(R.id.bottom_sheet_layout)

        networkErrorView.setOnClickFirstButton { onRetryClick() }

        // Only the adapter and animator are set here; the layout manager comes later from
        // setDrawerLayoutCompletedListener.
        filterRecycler.adapter = adapter
        filterRecycler.itemAnimator = DefaultItemAnimator()
        addDividerDecoration()

        ClickHookDispatcher.setOnClickListener(closeButton) { onCloseClick() }
        ClickHookDispatcher.setOnClickListener(clearButton) { onClearClick() }
        ClickHookDispatcher.setOnClickListener(showResultsButton) { onSubmitClick() }

        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            // For example, a 1080 px screen with 48 px outer margins on each side gives a width of
            // 984 px.
            val width = DeviceInfoUtil.getScreenWidth(context) -
                    ((clearButton.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) -
                    ((showResultsButton.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            val buttonGap = (showResultsButton.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0

            // With a 24 px gap, the cap is (984 - 24 / 2) * 0.4 = 388.8, which becomes 388 px.
            // This keeps the clear button to about 40% of the row, so the show-results button gets
            // the rest.
            clearButton.maxWidth = ((width - buttonGap / 2) * 0.4).toInt()
            // The clear button fills the bar's height and may wrap to any number of lines, with
            // its text left-aligned and centred vertically.
            clearButton.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            clearButton.maxLines = Int.MAX_VALUE
            clearButton.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT

            // The show-results button also fills the height and may wrap, and the bottom sheet is
            // then centred vertically in its parent.
            showResultsButton.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            showResultsButton.isSingleLine = false

            (bottomSheetLayout.layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.CENTER_VERTICAL
        }
    }

    override val filterDrawerViewType: FilterDrawerViewType
        get() = FilterDrawerViewType.FLATTEN_PILL_FULL_SCREEN

    /**
     * Shows the spinner first and then asks the controller to reload. If there is no controller,
     * the view stays in the loading state.
     */
    private fun onRetryClick() {
        setLoadingStatus(FilterLoadingStatus.LOADING)
        controller?.reloadFilterData()
    }

    private fun onCloseClick() {
        controller?.closeFilterDrawer()
    }

    /**
     * Returns early when there is no filter data or group list. When the list is empty, the clear
     * button keeps its current state. Otherwise the button is enabled only if at least one
     * selected filter is collected, with null passed as the exclusion.
     */
    override fun refreshDrawer() {
        val filterGroups = filterData?.filterGroupList ?: return
        if (CollectionUtil.isNotEmpty(filterGroups)) {
            val selected = FilterUtils.collectSelectedFiltersExcluding(filterGroups, null)
            clearButton.isEnabled = CollectionUtil.isNotEmpty(selected)
        }
    }

    /**
     * Order: log the tap, wipe the vehicle data, reset the groups in place, request a reload with
     * CLEAR_ALL, then redraw the rows from the reset groups.
     */
    private fun onClearClick() {
        controller?.logDrawerFilterClearButtonClick()
        vehicleDataSource.clear()
        FilterUtils.resetGroups(filterData?.filterGroupList)
        controller?.loadFilterData(null, null, FilterResetType.CLEAR_ALL)
        adapter.notifyDataSetChanged()
    }

    /**
     * Closes the drawer before logging the submit tap.
     */
    private fun onSubmitClick() {
        controller?.closeFilterDrawer()
        controller?.logDrawerFilterSubmitButtonClick()
    }

    override fun setDrawerLayoutCompletedListener(drawerLayoutCompletedListener: FilterContract.DrawerLayoutCompletedListener) {
        // Creating the layout manager here is what lets the recycler lay out rows, and it reports
        // each completed layout to the given listener.
        filterRecycler.layoutManager = NotifyingLinearLayoutManager(context, drawerLayoutCompletedListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set after super so this view spans the full screen width.
        layoutParams.width = DeviceInfoUtil.getScreenWidth(context)
        // Let the drawer take the full screen width
        (parent as? FrameLayout)?.layoutParams?.let {
            (it as? DrawerLayout.LayoutParams)?.rightMargin = Dp.toPixels(-64, context)
        }
    }

    override fun setProductListDataSet(productListData: ProductListData) {
        // Fills the button's template with productListData.spanCount, formatted by the base
        // class's format.
        showResultsButton.text = resources.getString(
            R.string.filter_drawer_full_width_result_count_template,
            format.format(productListData.spanCount)
        )
    }
}
