/*
 * Shows or hides the lightning-deal section for the selected vendor item each time
 * RUN_SINGLE_DELAYED_UI_TASKS is posted. A deal whose progress lies in 0..100 gets a countdown, a
 * progress bar and a background. Any other progress goes to hideDeal, while the section itself
 * stays visible. A null deal hides the section.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpLightningDealVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.LightingDealInterface
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData

class LightningDealPresenter(
        instanceId: Int
) : SdpPresenter<LightingDealInterface, SdpModel>(instanceId) {

    fun showLightningDeal(lightningDeal: SdpLightningDealVO?) {
        lightningDeal?.apply {

            view().applyCompactLayout()

            // The range is inclusive: progress 100 still shows the countdown, while 101 or -1 goes
            // to hideDeal.
            when (progress) {
                in 0..100 -> {
                    view().setCountDownTime(this)
                    view().setProgressBar(this)
                    // "#333333" is used when the deal gives no live background.
                    view().setBackgroundColor(liveBackground ?: "#333333")
                }
                else -> {
                    view().hideDeal(this)
                }
            }

            // Reached from both branches, so the section stays visible even after hideDeal.
            view().setVisibility(true)
        } ?: run {
            view().setVisibility(false)
        }
    }

    override fun bindActions() {
        subscribeAction(Action.RUN_SINGLE_DELAYED_UI_TASKS, object : ActionProcessor<EmptyData>() {
            override fun process(data: EmptyData) {
                showLightningDeal(model().selectedVendorItem.lightningDeal)
            }
        })
    }

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }
}
