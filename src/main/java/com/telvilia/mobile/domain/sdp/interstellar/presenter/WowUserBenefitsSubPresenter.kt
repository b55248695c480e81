/*
 * Binds the benefit detail view to the bus. RESET_STATUS hides the benefits and makes the view
 * invisible. Every VI_UPDATED makes the view visible again and passes it the item's benefit
 * together with the item's sold-out flag.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.WowUserBenefitsSubViewInterface
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData

class WowUserBenefitsSubPresenter(instanceId : Int) : SdpPresenter<WowUserBenefitsSubViewInterface, SdpModel>(instanceId) {

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    override fun bindActions() {
        subscribeAction(Action.RESET_STATUS, object: ActionProcessor<EmptyData>() {
            override fun process(data: EmptyData) {
                view.hideBenefits()
                view.isVisible = false
            }
        })
        subscribeAction(Action.VI_UPDATED, object: ActionProcessor<SdpVendorItemVO>() {
            override fun process(data: SdpVendorItemVO) {
                // No null check is done here. The view is made visible and wowUserBenefit is
                // passed to bindBenefit as it is, even when it is null.
                val wowUserBenefitVO = data.wowUserBenefit
                // mine holds isSoldOut and becomes the second argument of bindBenefit.
                val mine = data.isSoldOut
                view.isVisible = true
                view.bindBenefit(wowUserBenefitVO, mine)
            }
        })
    }
}
