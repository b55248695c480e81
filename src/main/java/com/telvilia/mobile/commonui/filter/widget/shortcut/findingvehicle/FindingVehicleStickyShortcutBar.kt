/*
 * A white, clickable bar with a title and a reset button for vehicle tire filters, shown over a
 * search result list. Filter data and scroll events from the filter framework are passed to the
 * presenter. The presenter decides what to show and calls back through setVisibleToSticky and
 * setData. A reset click goes to the presenter and comes back as updateTireFilters, which asks the
 * view controller to reload filters. setViewController must be called first: until then no scroll
 * callbacks arrive and reloads do nothing.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.datasource.FindingVehicleLocalDataSource
import com.telvilia.mobile.common.domain.findingvechicle.ClearTireFiltersUseCase
import com.telvilia.mobile.common.domain.findingvechicle.CompareTireAndSelectedFiltersUseCase
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleInfoVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonViewFindingVehicleSimpleResultBinding
import com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle.interactor.FindingVehicleStickyShortcutBarLogInteractorImpl
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.setVisible
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class FindingVehicleStickyShortcutBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MvpConstraintLayout<FindingVehicleStickyShortcutBarView,
        FindingVehicleStickyShortcutBarPresenter>(context, attrs, defStyle), FindingVehicleStickyShortcutBarView,
    FilterContract.View, FilterContract.ScrollChangeListener {
    /**
     * Passing this as the parent puts the inflated title and reset button straight into this
     * layout.
     */
    private val binding = CommonViewFindingVehicleSimpleResultBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until setViewController, and updateTireFilters does nothing while it is null.
     */
    private var viewController: FilterContract.ViewController? = null

    override fun createPresenter(): FindingVehicleStickyShortcutBarPresenter {
        // A separate FindingVehicleLocalDataSource instance is created for the presenter and for
        // each use case.
        return FindingVehicleStickyShortcutBarPresenter(
            FindingVehicleLocalDataSource(),
            CompareTireAndSelectedFiltersUseCase(FindingVehicleLocalDataSource()),
            ClearTireFiltersUseCase(FindingVehicleLocalDataSource()),
            FindingVehicleStickyShortcutBarLogInteractorImpl()
        )
    }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
        // A clickable view consumes touches, so taps on the bar do not fall through to the list
        // beneath it.
        isClickable = true
    }

    override fun toView(): View {
        return this
    }

    override fun setProductListDataSet(productListData: ProductListData) {
        // Not Using ProductListDataSet
    }

    override fun setFilterDataSet(filterData: FilterData, filterShortcutBar: FilterShortcutBar?) {
        // This only updates the presenter's model and does not redraw. Visibility is recomputed on
        // the next list scroll.
        presenter.applyFilterData(filterData)
    }

    override fun updateState() {
        // Not Using updateState
    }

    override fun setViewController(viewController: FilterContract.ViewController) {
        this.viewController = viewController
        // Subscribing here is what makes onAppBarLayoutOffsetChanged and
        // onSearchResultScrollChanged start firing.
        viewController.subscribeParentScrollChanged(this)
    }

    override fun setLoadingStatus(loadingStatus: FilterLoadingStatus) {
        // Not Using LoadingStatus
    }

    override fun setLoggable(loggable: Boolean) {
        // Not Using Loggable
    }

    override fun onAppBarLayoutOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Hides the bar whenever the app bar is not fully collapsed. With totalScrollRange 200, an
        // offset of -150 hides it, while -200 leaves it as it is. Only the presenter ever shows
        // the bar.
        if (abs(verticalOffset) < appBarLayout.totalScrollRange) {
            setVisibleToSticky(false)
        }
    }

    override fun onSearchResultScrollChanged(l: Int, t: Int) {
        // A top offset of 0 skips the refresh, so the bar keeps its current visibility.
        if (t != 0) {
            presenter.refreshStickyVisibility()
        }
    }

    override fun setVisibleToSticky(visible: Boolean) {
        setVisible(this, visible)
    }

    override fun updateTireFilters(filterResetType: FilterResetType) {
        // Marks the filter data as changed before asking for a reload, passing only the reset
        // type.
        viewController?.run {
            notifyFilterDataChanged()
            loadFilterData(null, null, filterResetType)
        }
    }

    override fun setData(vo: FindingVehicleInfoVO) {
        binding.tireInfoTitle.text = SpannedUtil.buildSpannableList(context, vo.title)
        binding.resetButton.text = vo.resetButton?.text
        // A new click listener is set on each setData call, replacing the previous one.
        ClickHookDispatcher.setOnClickListener(binding.resetButton) { onResetButtonClick() }
    }

    private fun onResetButtonClick() {
        presenter.resetTireFilters()
    }
}
