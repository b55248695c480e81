/*
 * Function value that gives, for a OneTouchPurchaseEvent, the notifyLoyaltyEvent channel whose
 * payload is LoyaltyWebEventVO.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.LoyaltyWebEventVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Being an object, it holds no per-call state, and the same instance serves every caller.
 */
@Suppress("UNUSED")
internal object OneTouchPurchaseEventNotifyLoyaltyEvent : FunctionReferenceImpl(1, OneTouchPurchaseEvent::class.java, "notifyLoyaltyEvent", "notifyLoyaltyEvent()Lcom/telvilia/mobile/domain/checkout/util/LiveDataBus\$BusMutableLiveData;", 0), Function1<OneTouchPurchaseEvent, LiveDataBus.BusMutableLiveData<LoyaltyWebEventVO>> {

    /**
     * Whatever channel the event returns is passed back unchanged, with no wrapping here.
     */
    override fun invoke(p0: OneTouchPurchaseEvent) : LiveDataBus.BusMutableLiveData<LoyaltyWebEventVO> {
        return p0.notifyLoyaltyEvent()
    }

}
