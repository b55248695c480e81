/*
 * Handles the decline choice of the adult-verification popup. It dismisses the popup, tags the
 * first click schema with verify=N, sends the click log and finishes the product detail activity.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.view.View
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

class AdultAuthDeclinedListener(private val loggingVO: LoggingVO?, private val activity: ProductDetailActivity) {
    fun onAdultAuthDeclined(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
        loggingVO?.clickSchemas?.getOrNull(0)?.mandatory?.put("verify", "N")
        ComponentLogFacade.sendClickLogs(loggingVO)
        activity.finish()
    }
}
