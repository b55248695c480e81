/*
 * Drives a RetailGuaranteeInterface from bus actions and click callbacks. A status reset hides the
 * view. A vendor-item update shows the retail guarantee image, or, if that is absent, the
 * free-return message, and logs an impression for it. onBadgeInfoClicked shows the badge's title
 * and description and logs the click. Logging uses the VO's own LoggingVO when one is present.
 * Otherwise the guarantee impression and the click fall back to a widget log with fixed
 * parameters.
 */
package com.telvilia.mobile.domain.sdp.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.TitleAndDescriptionVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SdpPresenter
import com.telvilia.mobile.domain.sdp.log.LogKey
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData

class RetailGuaranteePresenter (instanceId: Int) : SdpPresenter<RetailGuaranteeInterface,  SdpModel>(instanceId) {

    override fun createModel(instanceId: Int): SdpModel = InstanceManager.getSdpModel(instanceId)

    /**
     * Two strings, spread into the vararg of sendLumberjackLogWithPairs for the fallback logs.
     */
    private fun getLogParams(): Array<String> {
        return listOf(
            "widgetName",
            "retailSellerInfo"
        ).toTypedArray()
    }

    override fun bindActions() {
        subscribeAction(Action.RESET_STATUS, object : ActionProcessor<EmptyData>() {
            override fun process(data: EmptyData) {
                getView().hide()
            }
        })
        subscribeAction(Action.VI_UPDATED, object : ActionProcessor<SdpVendorItemVO>() {
            override fun process (data: SdpVendorItemVO) {
                // The retail guarantee takes priority over the free-return message; if both are
                // null, the view is not changed.
                if (data.retailGuarantee != null) {
                    getView().showGuaranteeImage(data.retailGuarantee, data.isSoldOut)

                    val logging = data.retailGuarantee?.logging
                    logging?.let {
                        ComponentLogFacade.c(it)
                    }
                    // The fallback log applies only on the retail guarantee path; the free-return
                    // path sends nothing when it has no logging.
                    if (logging == null) {
                        sendLumberjackLogWithPairs(LogKey.SDP_WIDGET_IMPRESSION, *getLogParams())
                    }
                } else if (data.freeReturnMessage != null) {
                    getView().showGuaranteeImage(data.freeReturnMessage, data.isSoldOut)
                    data.freeReturnMessage?.logging?.let {
                        ComponentLogFacade.c(it)
                    }
                }
            }
        })
    }

    fun onBadgeInfoClicked(badgeTitleAndDescription: TitleAndDescriptionVO, logging: LoggingVO?) {
        // A null title or description is passed on as an empty list.
        getView().showTitleAndDescription(
            badgeTitleAndDescription.title ?: emptyList(),
            badgeTitleAndDescription.description ?: emptyList(),
        )

        if (logging != null) {
            ComponentLogFacade.b(logging)
        } else {
            sendLumberjackLogWithPairs(LogKey.SDP_BADGE_INFO_CLICK, *getLogParams())
        }
    }
}
