/*
 * Supplies the ExposureController used by dialog fragments: a view-tracking controller that sends
 * component exposure logs when the exposure-v2 flag is on, otherwise the default controller.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.trackExposure
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController

fun createExposureControllerForDialogFragment(): ExposureController = createExposureControllerImpl()

/**
 * The flag is read on every call, so each controller created follows the flag's value at that
 * moment.
 */
private fun createExposureControllerImpl(): ExposureController = if (CommonABTestMap.isExposureV2Enabled()) {
    object : ExposureController {
        override fun processExposure(srcView: View, positionInList: Int, viewModel: CommonListEntity?) {
            // Nothing is tracked for a null entity or one without loggingVO. Tracking is keyed by
            // the entity's loggingUniqueId, and the callback sends its logging data.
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
