/*
 * Supplies the ExposureController used by fragments, picking the exposure-v2 tracking controller
 * when that flag is on and the default controller otherwise.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.trackExposure
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController

fun createExposureControllerForFragment(): ExposureController = createExposureControllerImpl()

/**
 * Being private to this file, this does not clash with the function of the same name in the dialog
 * variant. The flag is read on each call.
 */
private fun createExposureControllerImpl(): ExposureController = if (CommonABTestMap.isExposureV2Enabled()) {
    object : ExposureController {
        override fun processExposure(srcView: View, positionInList: Int, viewModel: CommonListEntity?) {
            // Nothing is tracked for a null entity or one without loggingVO. Exposure is tracked
            // per loggingUniqueId, with a callback that sends that entity's logs.
            if (viewModel != null) {
                viewModel.loggingVO?.let { loggingVO ->
                    srcView.trackExposure(displayItems = viewModel.loggingUniqueId) {
                        ComponentLogFacade.sendExposureLogs(loggingVO)
                    }
                }
            }
        }
    }
} else {
    DefaultExposureController()
}
