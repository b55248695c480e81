/*
 * Forwards each bind of a recommendation list item to the exposure tracking controller with the
 * bound view and its position, so exposure is reported on every bind whatever the entity is.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController

class RecommendationBoundingController(
    private val exposureTrackingController: NewExposureTrackingController,
) : BoundController {
    override fun boundHandle(
        srcView: View,
        position: Int,
        entity: CommonListEntity?,
    ) {
        exposureTrackingController.onViewExposed(srcView, position)
    }
}
