/*
 * Controls the WOW user benefits section through two bus actions. RESET_STATUS clears and hides
 * the view. Each VI_UPDATED either hides the section when the item has no benefit, or shows it and
 * adds one of three layouts chosen by the benefit's view type. The model comes from
 * InstanceManager for the presenter's instance id.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.WowUserBenefitsViewInterface
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData

class WowUserBenefitsPresenter(instanceId: Int) : SdpPresenter<WowUserBenefitsViewInterface, SdpModel>(instanceId) {
    companion object {
        /**
         * These two view-type strings each pick a dedicated layout. Any other value, including
         * null, falls back to the generic benefits view.
         */
        const val CONSOLIDATION_VIEW_TYPE = "ROCKET_WOW_BENEFIT_CONSOLIDATION"
        const val CONSOLIDATION_ONE_LINE_VIEW_TYPE = "ROCKET_WOW_BENEFIT_CONSOLIDATION_ONE_LINE"
    }
    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    override fun bindActions() {
        subscribeAction(Action.RESET_STATUS, object: ActionProcessor<EmptyData>() {
            override fun process(data: EmptyData) {
                view.clear()
                view.hide()
            }
        })
        subscribeAction(Action.VI_UPDATED, object: ActionProcessor<SdpVendorItemVO>() {
            override fun process(data: SdpVendorItemVO) {
                // A null benefit only hides the section. The view is cleared only on RESET_STATUS,
                // not here.
                if (data.wowUserBenefit == null) {
                    view.hide()
                } else {
                    view.show()
                    showForViewType(data.wowUserBenefit?.viewType)
                }
            }
        })
    }

    private fun showForViewType(viewType: String?) {
        when(viewType) {
            CONSOLIDATION_VIEW_TYPE -> view.addConsolidationView()
            CONSOLIDATION_ONE_LINE_VIEW_TYPE -> view.addBadgeView()
            else -> view.addBenefitsView()
        }
    }
}
