/*
 * Shows or hides the business-user benefit container. RESET_STATUS clears and hides it, and each
 * VI_UPDATED shows it and calls addConsolidationView when the vendor item has a bizBenefit, hiding
 * it otherwise.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.BizUserBenefitsViewInterface
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData

class BizUserBenefitsPresenter(instanceId: Int) : SdpPresenter<BizUserBenefitsViewInterface, SdpModel>(instanceId) {

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    override fun bindActions() {
        subscribeAction(Action.RESET_STATUS, object : ActionProcessor<EmptyData>() {
            override fun process(o: EmptyData) {
                view.clearContent()
                view.hide()
            }
        })
        subscribeAction(Action.VI_UPDATED, object : ActionProcessor<SdpVendorItemVO>() {
            override fun process(sdpVendorItemVO: SdpVendorItemVO) {
                // Only whether bizBenefit is null is checked here. Its contents and the sold-out
                // state are handled by BizUserBenefitsConsolidationSubPresenter.
                if (sdpVendorItemVO.bizBenefit == null) {
                    view.hide()
                } else {
                    view.show()
                    // This runs on every update that carries a benefit, not just the first.
                    view.addConsolidationView()
                }
            }
        })
    }
}
