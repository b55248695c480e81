/*
 * Given a CheckoutBizEvent, returns the bus of CheckoutUpdateParamVO values produced by
 * setCheckoutLandingUpdateData(); it takes the biz event type, not the one-touch event.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus.BusMutableLiveData

/**
 * This is a single shared instance with no fields, so the result depends only on the event
 * argument.
 */
object SetCheckoutLandingUpdateDataBus : (CheckoutBizEvent) -> BusMutableLiveData<CheckoutUpdateParamVO> {
    override fun invoke(event: CheckoutBizEvent): BusMutableLiveData<CheckoutUpdateParamVO> {
        return event.setCheckoutLandingUpdateData()
    }
}
