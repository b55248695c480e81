/*
 * Relays size chart events to other components through the shared bus and logging helpers. The
 * presenter subscribes to nothing. Redirect URLs and recommendation contexts are posted under this
 * presenter's logTag. logEvent sends the given logging as a click, and logEventSecondary sends it
 * as an impression.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.common.model.dto.RequestContextVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.SizeChartInterface
import com.telvilia.mobile.domain.sdp.util.rxbus.Action

class SizeChartPresenter(instanceId: Int) : SdpPresenter<SizeChartInterface, SdpModel>(instanceId) {

    fun redirectByScheme(url: String) {
        rxBus.post(logTag, Action.REDIRECT_BY_SCHEME, url)
    }

    override fun bindActions() {}

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    fun logEvent(logging: LoggingVO) {
        sendBypassClickLog(logging)
    }

    fun logEventSecondary(logging: LoggingVO) {
        sendBypassImpressionLog(logging)
    }

    fun showAttributeRecommendation(requestContext: RequestContextVO) {
        rxBus.post(logTag, Action.SHOW_ATTRIBUTE_RECOMMENDATION_VIEW, requestContext)
    }
}
