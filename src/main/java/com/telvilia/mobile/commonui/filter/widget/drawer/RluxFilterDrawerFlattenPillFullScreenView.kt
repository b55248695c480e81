/*
 * Shows a full-screen filter drawer in the RLUX theme that lists filter groups as flattened pills,
 * and hands its views, adapter and impression manager to BaseFilterDrawerFlattenPillView through
 * overrides. The init block wires the retry, close, clear and show-results buttons to the
 * inherited controller, and adapts the clear button when the font scale is large. Once attached,
 * the view widens itself to the screen width and, when its parent is a FrameLayout inside a
 * DrawerLayout, sets that parent's end margin. The shared filterData drives refreshDrawer, and
 * setProductListDataSet writes the result count into the show-results label.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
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
import com.telvilia.mobile.commonui.databinding.CommonViewRluxFilterDrawerFlattenPillFullWidthBinding
import com.telvilia.mobile.commonui.filter.FilterItemImpressionManager
import com.telvilia.mobile.commonui.filter.FilterItemImpressionManagerImpl
import com.telvilia.mobile.commonui.widget.CommonErrorView
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonState
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class RluxFilterDrawerFlattenPillFullScreenView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFilterDrawerFlattenPillView(context, attributeSet, defStyleAttr) {

    /**
     * Inflating with this view as parent adds the layout as its children. Every later view field
     * reads from binding, so this initializer must stay first.
     */
    private val binding = CommonViewRluxFilterDrawerFlattenPillFullWidthBinding.inflate(LayoutInflater.from(context), this)
    private val filterRecycler: RecyclerView = binding.recyclerFilterListView
    private val emptyView: View = binding.statusLayout.root
    /**
     * The loading and network error views are looked up inside the status layout, so the empty
     * view must exist before either lookup.
     */
    private val loadingView: View = emptyView.findViewById(R.id.filter_loading_progress)
    private val networkErrorView: CommonErrorView = emptyView.findViewById(R.id.network_error_view)
    /**
     * The adapter is given this view and the RLUX theme, and the same instance is returned by
     * getAdapter.
     */
    private val adapter: FilterGroupFlattenPillAdapter = FilterGroupFlattenPillAdapter(this, Theme.RLUX)
    private val filterItemImpressionManager = FilterItemImpressionManagerImpl()

    /**
     * Each drawer has its own local data source, and the clear button empties it before reloading.
     */
    private val localDataSource = FindingVehicleLocalDataSource()
    private val closeButton: Button = binding.drawerFilterClose
    private val clearButton: Button = binding.bottomClearButton
    private val showResultsButton: ButtonComponentView = binding.bottomShowResultsButton

    init {

        // Retry switches to LOADING first, so the loading view shows while the controller reloads.
        networkErrorView.setOnClickFirstButton {
            setLoadingStatus(FilterLoadingStatus.LOADING)
            controller?.reloadFilterData()
        }

        filterRecycler.adapter = adapter
        filterRecycler.itemAnimator = DefaultItemAnimator()

        addDividerDecoration()

        ClickHookDispatcher.setOnClickListener(closeButton) {
            controller?.closeFilterDrawer()
        }

        // The order matters: the local data source is cleared and the groups are reset before the
        // reload is requested with CLEAR_ALL. notifyDataSetChanged then redraws every row, because
        // the reset changes the group objects in place.
        ClickHookDispatcher.setOnClickListener(clearButton) {
            controller?.logDrawerFilterClearButtonClick()
            localDataSource.clear()
            FilterUtils.resetGroups(filterData?.filterGroupList)
            controller?.loadFilterData(null, null, FilterResetType.CLEAR_ALL)
            adapter.notifyDataSetChanged()
        }

        // Tints the progress bar inside the loading view with the blue-gray color that the top
        // divider also uses.
        loadingView.findViewById<CoupangProgressBar>(R.id.filter_loading_progress_bar).setProgressColor(R.color.rds_bluegray_1000)

        // With a large font scale, let the clear button wrap its text and cap it at 40% of the space left by the margins
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            val screenWidth = DeviceInfoUtil.getScreenWidth(context)
            val clearButtonLpMarginStart = (clearButton.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
            val showResultsButtonLpMarginEnd = (showResultsButton.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
            val showResultsButtonLpMarginStart = (showResultsButton.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
            val bottomButtonsMaxWidth = screenWidth - clearButtonLpMarginStart
            // The 0.4 factor applies to the whole difference, and only the show-results start
            // margin is halved. For example, with a 1080 px screen, a clear start margin of 16, a
            // show end margin of 16 and a show start margin of 20, the result is (1064 − 16 − 10)
            // × 0.4 = 415.2, so maxWidth is 415.
            clearButton.maxWidth = ((bottomButtonsMaxWidth - showResultsButtonLpMarginEnd - showResultsButtonLpMarginStart / 2) * 0.4).toInt()
            // Full height and unlimited lines let the wrapped label use the whole button bar
            // height.
            clearButton.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            clearButton.maxLines = Int.MAX_VALUE
            clearButton.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        }

        with(showResultsButton) {
            applyTheme(Theme.RLUX)
            ClickHookDispatcher.setOnClickListener(this) {
                // The drawer is closed before the submit click is logged.
                controller?.closeFilterDrawer()
                controller?.logDrawerFilterSubmitButtonClick()
            }
        }
    }

    override fun getFilterDrawerViewType() = FilterDrawerViewType.RLUX_FLATTEN_PILL_FULL_SCREEN

    override fun getFilterRecycler(): RecyclerView {
        return filterRecycler
    }

    override fun getAdapter(): FilterGroupFlattenPillAdapter {
        return adapter
    }

    override fun getEmptyView(): View {
        return emptyView
    }

    override fun getLoadingView(): View {
        return loadingView
    }

    override fun getNetworkErrorView(): CommonErrorView {
        return networkErrorView
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sets the width to the full screen width on each attach.
        layoutParams.width = DeviceInfoUtil.getScreenWidth(context)
        // Pull the drawer container past the drawer's default end inset so the view spans the full screen
        with(parent as? FrameLayout) {
            (this?.layoutParams as? DrawerLayout.LayoutParams)?.rightMargin =
                Dp.toPixels(-64, this@RluxFilterDrawerFlattenPillFullScreenView.context)
        }
    }

    override fun getFilterItemImpressionManager(): FilterItemImpressionManager {
        return filterItemImpressionManager
    }

    override fun refreshDrawer() {
        val filterGroups = filterData?.filterGroupList
        // When there are no groups, the clear button keeps its current enabled state. Otherwise it
        // is enabled only if at least one filter is selected.
        if (filterGroups != null && filterGroups.isNotEmpty()) {
            clearButton.isEnabled = FilterUtils.getSelectedFilterList(filterGroups, null).isNotEmpty()
        }
    }

    override fun getTopDividerHeight(): Int {
        return dpToPxRounded(context, 1)
    }

    override fun getTopDividerColor(): Int {
        return R.color.rds_bluegray_1000
    }

    override fun setDrawerLayoutCompletedListener(drawerLayoutCompletedListener: FilterContract.DrawerLayoutCompletedListener) {
        // Replaces the recycler's layout manager with one that reports to the given listener.
        filterRecycler.layoutManager = NotifyingLinearLayoutManager(context, drawerLayoutCompletedListener)
    }

    override fun setProductListDataSet(productListData: ProductListData) {
        // The count is formatted with the inherited format before it is put into the string
        // template.
        val resultCountText = resources.getString(
            R.string.filter_drawer_full_width_result_count_template,
            format.format(productListData.spanCount)
        )
        with(showResultsButton.component) {
            // If the component has no state, let is skipped and setState receives null. If the
            // state has no label state, the copy keeps labelState null, so the count text is not
            // applied.
            this.setState((state as ButtonState?)?.let {
                val newLabelState = it.labelState?.copy(text = resultCountText)
                it.copy(labelState = newLabelState)
            })
        }
    }
}
