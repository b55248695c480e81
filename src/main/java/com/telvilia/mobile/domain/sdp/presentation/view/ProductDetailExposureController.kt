/*
 * Sends exposure logs for SDP screen CommonList items: processExposure registers an item view with
 * trackViewExposure, and the callback it supplies passes the item's LoggingVO through logExposure
 * to ComponentLogFacade.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.trackViewExposure
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController

/**
 * SDP Screen's CommonList Exposure Logger.
 */
class ProductDetailExposureController :
    ExposureController {

    private fun logExposure(vo: LoggingVO, view: View) {
        ComponentLogFacade.sendExposureLogs(vo)
    }

    override fun processExposure(
        srcView: View,
        position: Int,
        entity: CommonListEntity?
    ) {
        // A null entity or a null loggingVO skips tracking entirely; inside apply, this is the
        // LoggingVO, and entity.loggingUniqueId keys the tracking.
        entity?.loggingVO?.apply {
            srcView.trackViewExposure(
                uniqueId = entity.loggingUniqueId,
            ) { view ->
                logExposure(this, view)
            }
        }
    }
}
