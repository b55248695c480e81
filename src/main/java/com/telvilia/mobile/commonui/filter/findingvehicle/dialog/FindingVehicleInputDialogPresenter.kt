/*
 * Holds the logic of the vehicle-lookup input dialog. It checks number and owner text against
 * validation rules, decides when to search or open the by-model picker, and keeps the selected
 * vehicle detail in its model. initialize must run first, since findVehicle and findByModel return
 * early without model().viewData. A selection is saved to the data source and the model, and then
 * the view is closed. That dismissal calls notifyResult to hand the detail out.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import com.telvilia.mobile.common.data.datasource.FindingVehicleDataSource
import com.telvilia.mobile.common.domain.findingvechicle.GetTireNumberInputValidationUseCase
import com.telvilia.mobile.common.domain.findingvechicle.GetTireOwnerInputValidationUseCase
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO
import com.telvilia.mobile.commonui.filter.findingvehicle.interactor.FindingVehicleInputLogInteractor
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class FindingVehicleInputDialogPresenter(
    private val vehicleDataSource: FindingVehicleDataSource,
    private val numberValidationUseCase: GetTireNumberInputValidationUseCase,
    private val ownerValidationUseCase: GetTireOwnerInputValidationUseCase,
    private val logInteractor: FindingVehicleInputLogInteractor
): MvpBasePresenterModel<FindingVehicleInputDialogView, FindingVehicleInputDialogModel>() {

    override fun createModel(): FindingVehicleInputDialogModel {
        return FindingVehicleInputDialogModel()
    }

    /**
     * inputValue receives the client type string, which is later passed to the error-click log.
     * Missing view data closes the dialog at once, so the view is never filled.
     */
    fun initialize(inputValue: String?, viewData: FindingVehicleViewDataVO?) {
        model().inputValue = inputValue
        if (viewData == null) {
            // view data not found.
            view().close()
        } else {
            model().viewData = viewData
            view().updateViewData(viewData)
            logInteractor.logImpressionFindByNumber(model().findByNumber)
        }
    }

    /**
     * Runs on each text change. The shared error is hidden first, so a stale load error vanishes
     * once the user edits. A failed rule without a number message counts as valid here and clears
     * the error look.
     */
    fun validateNumber(input: CharSequence) {
        view().visibleCommonErrorMessage(false)
        val invalidInput = numberValidationUseCase.findFirstInvalidNumberInput(model().inputValidation, input)
        val numberErrorMessage = invalidInput?.numberErrorMessage
        if (numberErrorMessage != null) {
            view().updateNumberErrorMessage(numberErrorMessage)
            view().updateNumberInputBackground(true)
            view().visibleNumberErrorMessage(true)
        } else {
            view().updateNumberInputBackground(false)
            view().visibleNumberErrorMessage(false)
        }
    }

    fun validateOwner(input: CharSequence) {
        view().visibleCommonErrorMessage(false)
        val invalidInput = ownerValidationUseCase.findFirstInvalidOwnerInput(model().inputValidation, input)
        val ownerErrorMessage = invalidInput?.ownerErrorMessage
        if (ownerErrorMessage != null) {
            view().updateOwnerErrorMessage(ownerErrorMessage)
            view().updateOwnerInputBackground(true)
            view().visibleOwnerErrorMessage(true)
        } else {
            view().updateOwnerInputBackground(false)
            view().visibleOwnerErrorMessage(false)
        }
    }

    fun onCloseRequested() {
        view().close()
    }

    /**
     * Unlike the per-keystroke checks, this uses the rules from viewData.findByNumber, or an empty
     * list when those are absent. Both fields are checked so that both errors can appear together.
     */
    fun findVehicle(number: String, owner: String) {
        val viewData = model().viewData ?: return

        val inputValidation = viewData.findByNumber?.inputValidation ?: listOf()
        val invalidNumber = numberValidationUseCase.findFirstInvalidNumberInput(inputValidation, number)
        val invalidOwner = ownerValidationUseCase.findFirstInvalidOwnerInput(inputValidation, owner)
        val numberErrorMessage = invalidNumber?.numberErrorMessage
        if (numberErrorMessage != null) {
            view().updateNumberErrorMessage(numberErrorMessage)
            view().updateNumberInputBackground(true)
            view().visibleNumberErrorMessage(true)
        }
        val ownerErrorMessage = invalidOwner?.ownerErrorMessage
        if (ownerErrorMessage != null) {
            view().updateOwnerErrorMessage(ownerErrorMessage)
            view().updateOwnerInputBackground(true)
            view().visibleOwnerErrorMessage(true)
        }
        // A matched rule blocks the search even when it carries no message, leaving no visible
        // text. On success the loading dialog opens and this one is hidden; on failure the log
        // records which fields failed. The click log below is written in both cases.
        if (invalidNumber == null && invalidOwner == null) {
            view().showFindByNumberLoading(viewData, number, owner)
            view().setVisible(false)
        } else {
            logInteractor.logClickFindByNumberError(model().inputValue, invalidNumber != null, invalidOwner != null)
        }
        logInteractor.logClickFindByNumber(viewData.findByNumber)
    }

    /**
     * All five values must be present. If any is null, the tap is silently ignored.
     */
    fun findByModel() {
        val viewData = model().viewData ?: return
        val request = viewData.findByModel ?: return
        val requestUris = viewData.requestUris ?: return
        val findUri = requestUris.getModelInfos ?: return
        val confirmUri = requestUris.findByVehicleId ?: return
        view().showFindByModel(findUri, confirmUri, request)
    }

    /**
     * Called from the view's onDismiss, so a detail set by applyVehicleDetail before close()
     * reaches the caller.
     */
    fun notifyResult() {
        view().onResult(model().selectedDetail)
    }

    /**
     * An error from either child dialog shows the shared message and brings this dialog back so
     * the user can retry.
     */
    fun onModelError(error: String?) {
        showCommonError(error)
        view().setVisible(true)
    }

    fun onLoadError(error: String?) {
        showCommonError(error)
        view().setVisible(true)
    }

    /**
     * The by-model path hides this dialog before closing. The loading path already hid it in
     * findVehicle.
     */
    fun onVehicleSelected(vo: FindingVehicleDetailVO?) {
        view().setVisible(false)
        applyVehicleDetail(vo)
    }

    fun onLoadingVehicleSelected(vo: FindingVehicleDetailVO?) {
        applyVehicleDetail(vo)
    }

    /**
     * A null message hides the shared error rather than showing empty text.
     */
    private fun showCommonError(message: String?) {
        if (message != null) {
            view().updateCommonErrorMessage(message)
            view().visibleCommonErrorMessage(true)
        } else {
            view().visibleCommonErrorMessage(false)
        }
    }

    /**
     * selectedDetail must be set before close(), because close leads to dismissal and then
     * notifyResult. A null vo stores nothing but still closes the dialog.
     */
    private fun applyVehicleDetail(vo: FindingVehicleDetailVO?) {
        if (vo != null) {
            vehicleDataSource.setVehicleDetailInfo(vo)
            model().selectedDetail = vo
        }
        view().visibleCommonErrorMessage(false)
        view().close()
    }

}
