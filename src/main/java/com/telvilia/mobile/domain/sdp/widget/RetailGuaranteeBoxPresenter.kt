/*
 * Drives a RetailGuaranteeBoxInterface from bus actions. A status reset hides the box. A
 * vendor-item update shows the authenticity-claim badge and sends its bypass impression log,
 * unless the item is sold out, in which case the box is hidden.
 */
package com.telvilia.mobile.domain.sdp.widget

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SdpPresenter
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData

class RetailGuaranteeBoxPresenter(instanceId: Int) : SdpPresenter<RetailGuaranteeBoxInterface, SdpModel>(instanceId) {
    /**
     * The model comes from InstanceManager under the same instance id the presenter was built
     * with.
     */
    override fun createModel(instanceId: Int): SdpModel = InstanceManager.getSdpModel(instanceId)

    override fun bindActions() {
        subscribeAction(Action.RESET_STATUS, object : ActionProcessor<EmptyData>() {
            override fun process(data: EmptyData) {
                getView().hide()
            }
        })
        subscribeAction(Action.VI_UPDATED, object : ActionProcessor<SdpVendorItemVO>() {
            override fun process (data: SdpVendorItemVO) {
                // If there is no authenticity-claim info, the view is left as it is, neither shown
                // nor hidden.
                data.authenticityClaimMessageBoxInfo?.let {
                    // The impression log is sent only when the badge is actually shown.
                    if (!data.isSoldOut) {
                        getView().setData(it)
                        sendBypassImpressionLog(it.logging)
                    } else {
                        getView().hide()
                    }
                }
            }
        })
    }
}
