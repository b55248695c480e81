/*
 * Keeps the popup object shown in the dialog and turns either that object or four plain strings
 * into view text updates. The click handlers send logging data taken from the stored object and
 * close the view, except the find-another handler, which only logs. showRetryPopup must run before
 * any click for the logs to carry data.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRetryPopupVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter

class FindingVehicleRetryPresenter : MvpBasePresenter<FindingVehicleRetryView>() {
    /**
     * Stays null on the plain-text path, so every click handler then passes null logging data.
     */
    private var retryPopup: FindingVehicleRetryPopupVO? = null

    fun showRetryPopup(retryPopup: FindingVehicleRetryPopupVO?) {
        val view: FindingVehicleRetryView = view()
        // A null popup closes the view instead of showing empty texts.
        if (retryPopup == null) {
            view.close()
        } else {
            this.retryPopup = retryPopup

            view.updateTitle(retryPopup.title)

            // If the subtitle or its button is missing, the find-another button receives null
            // text.
            val findAnotherButton = retryPopup.subtitle?.button?.text
            view.updateFindByAnotherTitle(retryPopup.subtitle?.description)
            view.updateFindByAnotherButton(findAnotherButton)

            view.updateConfirmButtonText(retryPopup.retryButton?.text)
        }
    }

    /**
     * Each null argument is skipped, leaving that view's current text unchanged.
     */
    fun updateTexts(title: String?, findAnotherText: String?, findAnotherButton: String?, confirmText: String?) {
        val view: FindingVehicleRetryView = view()
        title?.run { view.updateTitle(this) }
        findAnotherText?.run { view.updateFindByAnotherTitle(this) }
        findAnotherButton?.run { view.updateFindByAnotherButton(this) }
        confirmText?.run { view.updateConfirmButtonText(this) }
    }

    fun onCloseClicked() {
        ComponentLogFacade.sendClickLogs(retryPopup?.closeButton?.logging)
        view().close()
    }

    /**
     * Only logs; the dialog stays open, and the fragment's callback decides what happens next.
     */
    fun logFindByAnotherClick() {
        ComponentLogFacade.sendClickLogs(retryPopup?.subtitle?.button?.logging)
    }

    fun onRetryClicked() {
        ComponentLogFacade.sendClickLogs(retryPopup?.retryButton?.logging)
        view().close()
    }
}
