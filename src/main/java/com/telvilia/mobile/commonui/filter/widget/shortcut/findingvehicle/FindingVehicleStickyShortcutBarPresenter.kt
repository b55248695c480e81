/*
 * Keeps the bar's state in a model and decides what the view shows. applyFilterData stores the
 * filter data and the isSticky flag that the other two methods read. refreshStickyVisibility reads
 * the data source on every call but rebinds the view only when the sticky info object changes.
 * resetTireFilters clears the stored tire filters and local data, then asks the view to reload the
 * filter list.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle

import com.telvilia.mobile.common.data.datasource.FindingVehicleDataSource
import com.telvilia.mobile.common.domain.findingvechicle.ClearTireFiltersUseCase
import com.telvilia.mobile.common.domain.findingvechicle.CompareTireAndSelectedFiltersUseCase
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle.interactor.FindingVehicleStickyShortcutBarLogInteractor
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class FindingVehicleStickyShortcutBarPresenter(
    private val vehicleDetailLocalDataSource: FindingVehicleDataSource,
    private val isSameSelectedFiltersUseCase: CompareTireAndSelectedFiltersUseCase,
    private val clearTireFiltersUseCase: ClearTireFiltersUseCase,
    private val logInteractor: FindingVehicleStickyShortcutBarLogInteractor
) : MvpBasePresenterModel<FindingVehicleStickyShortcutBarView, FindingVehicleStickyShortcutBarModel>() {

    override fun createModel(): FindingVehicleStickyShortcutBarModel {
        return FindingVehicleStickyShortcutBarModel()
    }

    fun resetTireFilters() {
        val model: FindingVehicleStickyShortcutBarModel = model()
        clearTireFiltersUseCase.clearTireFilters(model.filterData)
        // Clearing info makes the next refresh call setData again, even for an equal object.
        model.info = null
        vehicleDetailLocalDataSource.clear()
        view().updateTireFilters(FilterResetType.SELECTED_FILTERS)
        logInteractor.logClickReset(vehicleDetailLocalDataSource.getVehicleDetailInfo())
    }

    fun applyFilterData(filterData: FilterData) {
        val model: FindingVehicleStickyShortcutBarModel = model()
        model.filterData = filterData
        // isSticky holds the use case's result of comparing these filters with the tire filters.
        model.isSticky = isSameSelectedFiltersUseCase.compareTiresWithSelectedFilters(filterData)
    }

    fun refreshStickyVisibility() {
        val view: FindingVehicleStickyShortcutBarView = view()
        val model: FindingVehicleStickyShortcutBarModel = model()
        // If search filter groups exist but the filters do not match the tires, the bar is hidden
        // without reading vehicle info.
        if (vehicleDetailLocalDataSource.getSearchFilterGroups().isNotEmpty() && !model.isSticky) {
            view.setVisibleToSticky(false)
            return
        }

        vehicleDetailLocalDataSource.getVehicleDetailInfo()?.findingVehicleSticky?.let {
            // != uses equals, so an unchanged sticky value does not rebind the title, the button
            // text or the listener.
            if (model.info != it) {
                model.info = it
                view.setData(it)
            }
            view.setVisibleToSticky(model.info != null)
        } ?: run {
            view.setVisibleToSticky(false)
        }
    }
}
