/*
 * Connects the discount nudge view to bus actions, using the SdpModel that InstanceManager returns
 * for the instance id. RESET_STATUS hides the view. VI_UPDATED chooses what to show from the
 * vendor item. A text button wins over a message box, and the view is hidden when there is
 * neither. redirectLink is called by the view when the button is tapped. It posts a
 * REDIRECT_BY_SCHEME action with the link and sends the click log.
 */
package com.telvilia.mobile.domain.sdp.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SdpPresenter
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData

class WowDiscountNudgePresenter: SdpPresenter<WowDiscountNudgeInterface, SdpModel> {

    constructor(instanceId: Int) : super(instanceId)

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    /**
     * The VI_UPDATED handler runs each time the vendor item changes, so the view is rebuilt or
     * hidden on every update.
     */
    override fun bindActions() {
        subscribeAction<EmptyData>(Action.RESET_STATUS, object : ActionProcessor<EmptyData>() {
            override fun process(t: EmptyData) {
                view().hide()
            }
        })
        subscribeAction(Action.VI_UPDATED, object : ActionProcessor<SdpVendorItemVO>() {
            override fun process(t: SdpVendorItemVO) {
                if (t.wowDiscountNudgeTextButton != null) {
                    view().showTextButton(t.wowDiscountNudgeTextButton)
                    // Only the text button branch sends an impression log. The message box branch
                    // sends none.
                    sendBypassImpressionLog(t.wowDiscountNudgeTextButton?.logging)

                    // A null or empty appliedDiscounts list counts as no discount applied.
                    val isAppliedDiscount = t.atfPrice.appliedDiscounts?.isNotEmpty() ?: false
                    updateBottomPadding(isAppliedDiscount)

                } else if (t.wowDiscountNudgeMessageBox != null) {
                    view().showMessageBox(t.wowDiscountNudgeMessageBox)

                    val isAppliedDiscount = t.atfPrice.appliedDiscounts?.isNotEmpty() ?: false
                    updateBottomPadding(isAppliedDiscount)

                } else {
                    view().hide()
                }
            }
        })
    }

    fun redirectLink(link:String, logging: LoggingVO?) {
        // The link goes out on the bus under this presenter's logTag. The log is sent only when
        // logging is non-null.
        rxBus.post(logTag, Action.REDIRECT_BY_SCHEME, link)
        logging?.let { ComponentLogFacade.sendLog(it) }
    }

    private fun updateBottomPadding(isAppliedDiscount: Boolean) {
        // An item with one or more applied discounts gets 4, otherwise 2. The view then converts
        // this value from dp to pixels.
        val bottomPadding = if(isAppliedDiscount) 4 else 2
        view().setBottomPadding(bottomPadding)
    }
}
