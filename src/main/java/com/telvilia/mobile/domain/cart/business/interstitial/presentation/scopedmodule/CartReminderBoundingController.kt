/*
 * Forwards every bind callback to the exposure tracking controller with the bound view and its
 * position, so each bind counts as an exposure; the entity is not used.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController

class CartReminderBoundingController (private val exposureTrackingController: NewExposureTrackingController) : BoundController {
    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
        exposureTrackingController.onViewExposed(srcView, position)
    }
}
