/*
 * Returns the bus typed OneTouchPurchaseCheckBoxVO that a OneTouchPurchaseEvent exposes through
 * requestWowSignupNudgeCheckBox(), acting as a reusable selector for that channel.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseCheckBoxVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus.BusMutableLiveData

/**
 * This is a stateless object implementing the function type, so passing it where a lambda is
 * expected needs no wrapper.
 */
object RequestWowSignupNudgeCheckBoxBus : (OneTouchPurchaseEvent) -> BusMutableLiveData<OneTouchPurchaseCheckBoxVO> {
    override fun invoke(event: OneTouchPurchaseEvent): BusMutableLiveData<OneTouchPurchaseCheckBoxVO> {
        return event.requestWowSignupNudgeCheckBox()
    }
}
