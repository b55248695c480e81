/*
 * Picks the recommend-operation channel off a OneTouchPurchaseEvent; the selector is a plain
 * function object, so the event alone determines which bus comes back.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseRecommendOperationVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus.BusMutableLiveData

/**
 * The returned bus carries OneTouchPurchaseRecommendOperationVO values; this object only forwards
 * the event's recommendOperation() result unchanged.
 */
object RecommendOperationBus : (OneTouchPurchaseEvent) -> BusMutableLiveData<OneTouchPurchaseRecommendOperationVO> {
    override fun invoke(event: OneTouchPurchaseEvent): BusMutableLiveData<OneTouchPurchaseRecommendOperationVO> {
        return event.recommendOperation()
    }
}
