/*
 * Bound controller that forwards each bind of a list item, by view and position, to the exposure
 * tracking controller; the entity argument is not used.
 */
package com.telvilia.mobile.domain.mlp.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController

class MlpBouncingController(
        private val exposureTrackingController: NewExposureTrackingController
) : BoundController {

    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
        exposureTrackingController.onViewExposed(srcView, position)
    }
}
