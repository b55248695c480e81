/*
 * Shows the purchase quantity limit message for the current vendor item, using the shared SdpModel
 * for the instance id. On VI_UPDATED it binds the message, and on RESET_STATUS it clears it.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.QuantityLimitInterface
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData

class QuantityLimitPresenter(instanceId: Int) : SdpPresenter<QuantityLimitInterface, SdpModel>(instanceId) {

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    override fun bindActions() {
        subscribeAction(Action.RESET_STATUS, object : ActionProcessor<EmptyData>() {
            override fun process(emptyData: EmptyData) {
                view().clearMessage()
            }
        })
        subscribeAction(Action.VI_UPDATED, object : ActionProcessor<SdpVendorItemVO>() {
            override fun process(vendorItemVO: SdpVendorItemVO) {
                // Runs on every vendor item update, so the message always follows the most
                // recently posted item.
                view().bindData(vendorItemVO.purchaseQuantityLimitMessage)
            }
        })
    }
}
