/*
 * Drives the vehicle-by-model dialog, keeping its state in FindingVehicleByModelModel.
 * bindInitialData stores the keys and view data, draws placeholder rows and starts the first list
 * request. Each item click updates the model and triggers another list request, whose result
 * redraws the rows, updates the button and may open the next level's sheet. Confirm sends the
 * chosen trim id with findKey, and the response is routed to an error, retry or result popup. Each
 * request kind keeps at most one live subscription; a new request and unbindView both dispose it.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import com.telvilia.mobile.common.data.legacy.FindingVehicleByModelInfoInteractor
import com.telvilia.mobile.common.data.legacy.FindingVehicleByModelInteractor
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelDetailVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleErrorPopupVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleProcessingVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRetryPopupVO
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.commonui.filter.findingvehicle.interactor.FindingVehicleByModelLogInteractor
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

import io.reactivex.rxjava3.disposables.Disposable

class FindingVehicleByModelPresenter(
    private val schedulerProvider: AppSchedulerProvider,
    private val findByModelInfoInteractor: FindingVehicleByModelInfoInteractor,
    private val confirmInteractor: FindingVehicleByModelInteractor,
    private val logInteractor: FindingVehicleByModelLogInteractor
) : MvpBasePresenterModel<FindingVehicleByModelView, FindingVehicleByModelModel>() {
    /**
     * Separate handles, so a list reload never cancels a confirmation that is in flight, and vice
     * versa.
     */
    private var requestDisposable: Disposable? = null
    private var confirmDisposable: Disposable? = null

    override fun createModel(): FindingVehicleByModelModel {
        return FindingVehicleByModelModel()
    }

    fun bindInitialData(listKey: String?, findKey: String?, viewData: FindingVehicleByModelVO?, sessionId: String?, loggingData: String?) {
        val model = model()
        // If listKey, findKey or viewData is null, binding stops early, although the fields
        // assigned before that point remain set.
        model.listKey = listKey ?: return
        model.findKey = findKey ?: return
        viewData ?: return
        model.viewData = viewData
        model.sessionId = loggingData
        view().updateTitle(viewData.header)
        view().setData(model.buildSelectableDropdownItems())
        val isFullySelected = model.isFullySelected()
        val confirmText = if (isFullySelected)
            viewData.confirmButton?.confirmText
        else
            viewData.confirmButton?.disabledText
        view().updateConfirmButtonText(confirmText)
        view().updateButtonEnabled(isFullySelected)
        // The first request goes out with an empty id map, since no selection exists yet.
        requestFindByModel()
        logInteractor.logImpressionFindByModel(viewData, sessionId)
    }

    fun onCloseClicked() {
        logInteractor.logClickClose(model().viewData, model().getSelectedLevel())
        view().close()
    }

    fun onConfirmClicked() {
        // The click is logged whether or not requestConfirmation actually sends anything.
        requestConfirmation()
        logInteractor.logClickConfirm(model().viewData)
    }

    fun onItemClicked(key: String, clickedItem: FindingVehicleByModelDetailVO) {
        model().selectDetail(key, clickedItem)
        requestFindByModel()
    }

    private fun requestConfirmation() {
        // Without a trim or a findKey there is nothing to confirm, so the call does nothing.
        val trimId = model().selectedTrim?.id ?: return
        val key = model().findKey ?: return

        // Disposing first means only the latest confirmation can deliver a popup.
        confirmDisposable?.dispose()
        confirmDisposable = confirmInteractor.find(key, trimId)
            .Q0(schedulerProvider.io())
            .r0(schedulerProvider.ui())
            .subscribe({
                handleProcessing(it)
            }, {
                // Any failure shows the generic retry popup with no server content.
                handleRetryPopup(null)
                logInteractor.logImpressionErrorPopup(model().sessionId)
            })
    }

    /**
     * Checks run in order of priority: an error popup comes before a retry popup, and a missing
     * result popup falls back to the generic retry.
     */
    private fun handleProcessing(response: FindingVehicleProcessingVO) {
        val errorPopup = response.errorPopup
        if (errorPopup != null) {
            handleErrorPopup(errorPopup)
            return
        }
        val retryPopup = response.retryPopup
        if (retryPopup != null) {
            handleRetryPopup(retryPopup)
            return
        }
        val resultPopup = response.resultPopup
        if (resultPopup == null) {
            handleRetryPopup(null)
            return
        }
        view().showDropdownResultPopup(resultPopup, response.vehicleDetail)
        // The dialog is hidden once the result popup takes over.
        view().setVisible(false)
    }

    private fun handleErrorPopup(errorPopup: FindingVehicleErrorPopupVO) {
        view().showErrorPopup(errorPopup)
        logInteractor.logImpressionErrorPopup(errorPopup)
    }

    private fun handleRetryPopup(retryPopup: FindingVehicleRetryPopupVO?) {
        // The dialog is hidden before either kind of retry popup is shown, and only a
        // server-supplied popup is logged.
        view().setVisible(false)
        if (retryPopup != null) {
            view().showRetryPopup(retryPopup)
            logInteractor.logImpressionRetryPopup(retryPopup)
        } else {
            view().showRetryPopup()
        }
    }

    private fun requestFindByModel() {
        val modelData = model()
        val listKey = modelData.listKey ?: return

        // Disposing first stops an older response from overwriting the rows for a newer selection.
        requestDisposable?.dispose()
        requestDisposable = findByModelInfoInteractor.loadData(
            listKey, modelData.getSelectedIdMap()
        ).Q0(schedulerProvider.io())
            .r0(schedulerProvider.ui())
            .subscribe({
                // The model must be updated before the rows and button are rebuilt, because both
                // read its state.
                modelData.applyListResponse(it)
                val dropdownItems = modelData.buildDropdownItemsWithSelection()
                view().setData(dropdownItems)
                view().updateConfirmButtonText(modelData.confirmButtonText)
                view().updateButtonEnabled(modelData.isFullySelected())
                // After the redraw, the next unselected level's sheet opens automatically.
                modelData.findLowestLevelItem(dropdownItems)?.let { showDetailListFor(it) }
            }, {
                // On failure the rows are clickable with no options, the error text is shown and
                // confirm is disabled.
                view().setData(modelData.buildDisplayDropdownItems())
                view().updateConfirmButtonText(modelData.errorText)
                view().updateButtonEnabled(false)
            })
    }

    /**
     * Opens the bottom sheet for one row with its current selection, so the sheet can mark it, and
     * the row's options.
     */
    fun showDetailListFor(dropdownData: FindingVehicleFromModelData) {
        val key = dropdownData.data.key
        val selectedDetail = model().getSelectedDetailForKey(key)

        view().showDetailList(
            key,
            dropdownData.data.bottomSheetTitle,
            selectedDetail,
            dropdownData.children
        )
    }

    fun closeDialog() {
        view().close()
    }

    fun retryConfirmation() {
        requestConfirmation()
    }

    fun showDialog() {
        view().setVisible(true)
    }

    override fun unbindView() {
        // Pending requests are disposed before the base class unbinds, so no callback reaches
        // view() afterwards.
        requestDisposable?.dispose()
        confirmDisposable?.dispose()
        super.unbindView()
    }
}
