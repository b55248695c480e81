/*
 * Holds the shared follow-up that Checkout and OneClickPurchase call after their work: it logs the
 * device's accessibility state, then asks the cart service to dispatch a refresh.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.sdp.monitoring.schema.TalkBackUserCheck
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpViewUtil

/**
 * 결제/바로구매 동작 후 공통 action: TalkBack 상태 로깅 및 장바구니 갱신
 */
fun refreshCart(cartService: ICartService) {
    logTalkBackState()
    cartService.dispatchRefreshEvent()
}

/**
 * Builds an event from the two accessibility checks and sends it through the fluent logger.
 */
private fun logTalkBackState() {
    val talkBackUserCheck = TalkBackUserCheck.newBuilder()
        .setHasAccessibilityServices(SdpViewUtil.hasAccessibilityServices())
        .setAccessibilityEnabled(SdpViewUtil.isAccessibilityEnabled())
        .build()
    FluentLogger.createEventBuilder()
        .withModel(talkBackUserCheck!!)
        .send()
}
