/*
 * Connects list binding to exposure tracking by passing each bound view and its position to the
 * exposure tracking controller.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController

class AlternativePageBoundingController(
    private val exposureTrackingController: NewExposureTrackingController
) : BoundController {

    /**
     * The item is ignored, even when it is null.
     */
    override fun boundHandle(srcView: View, position: Int, item: CommonListEntity?) {
        exposureTrackingController.onViewExposed(srcView, position)
    }
}
