/*
 * Connects the dialog view with its model. bindResult must run first: it stores the popup and the
 * starting selection, fills every part of the view, and logs an impression. Click handlers then
 * read or change the model, drive the view and log through the interactor. notifyResult, called on
 * dismiss, reports whatever selection the model holds at that moment.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultOptionVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultPopupVO
import com.telvilia.mobile.commonui.filter.findingvehicle.interactor.FindingVehicleResultDialogLogInteractor
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class FindingVehicleResultDialogPresenter(
    private val logInteractor: FindingVehicleResultDialogLogInteractor
) : MvpBasePresenterModel<FindingVehicleResultDialogView, FindingVehicleResultDialogModel>() {

    override fun createModel(): FindingVehicleResultDialogModel {
        return FindingVehicleResultDialogModel()
    }

    /**
     * Whether a selection existed is captured before clearing it so the log records it; clearing
     * makes the later dismiss report null, discarding the choice.
     */
    fun onCloseClick() {
        val hasSelectedDetail = model().selectedDetail != null
        model().selectedDetail = null
        logInteractor.logClickCloseResult(model().resultPopup, hasSelectedDetail)
        view().close()
    }

    /**
     * The selection is kept, so the dismiss that follows close() reports it to the listener.
     */
    fun onConfirmClick() {
        view().close()
        logInteractor.logClickConfirmResult(model().resultPopup, model().selectedDetail != null)
    }

    fun onDropdownClick() {
        view().showTrimBottomSheet(model().trimBottomSheetTitle, model().trimOptionList)
    }

    fun onGuideToggle() {
        view().toggleGuideArea()
        logInteractor.logClickGuidButton(model().resultPopup)
    }

    fun notifyResult() {
        view().onResult(model().selectedDetail)
    }

    /**
     * A null option is ignored; an option whose vehicleDetail is null clears the selection,
     * disables confirm and shows disabledText, while one with a detail enables confirm with
     * confirmButton.text.
     */
    fun selectTrimOption(result: FindingVehicleResultOptionVO?) {
        if (result == null) return
        val isAvailable = model().apply { selectedDetail = result.vehicleDetail }.selectedDetail != null
        view().updateDropdown(result.name)
        view().updateSubtitle(result.subtitle)
        view().updateConfirmButtonEnabled(isAvailable)
        view().updateConfirmButtonText(
            if (isAvailable) model().resultPopup?.confirmButton?.text
            else model().resultPopup?.confirmButton?.disabledText
        )
    }

    fun bindResult(resultPopup: FindingVehicleResultPopupVO?, selectedDetail: FindingVehicleDetailVO?) {
        if (resultPopup == null) {
            view().close()
            return
        }

        model().apply {
            this.resultPopup = resultPopup
            this.selectedDetail = selectedDetail
        }

        view().apply {
            updateHeader(resultPopup.header)
            updateVehicleImage(resultPopup.image)
            updateTitle(resultPopup.title)
            updateSubtitle(resultPopup.subtitle)
            updateGuideText(resultPopup.guide?.text)
            updateGuideImage(resultPopup.guide?.image)
            updateGuideButtonText(resultPopup.guide?.button?.text)
            // The scroll height is pinned only when both the vehicle image and the guide image
            // exist.
            updateScrollViewHeight(resultPopup.image != null && resultPopup.guide?.image != null)

            if (resultPopup.trimDropdown != null) {
                updateDropdown(resultPopup.trimDropdown?.defaultText)
                visibleDropdown(true)
            } else {
                visibleDropdown(false)
            }

            // With a trim dropdown, confirm starts disabled even if a detail was passed in, so the
            // user must pick a trim; without one, a preselected detail enables it.
            val isAvailable = resultPopup.trimDropdown == null && selectedDetail != null
            updateConfirmButtonEnabled(isAvailable)
            updateConfirmButtonText(
                if (isAvailable) resultPopup.confirmButton?.text
                else resultPopup.confirmButton?.disabledText
            )
        }

        logInteractor.logImpressionResultPopup(resultPopup)
    }
}
