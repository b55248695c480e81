/*
 * Selects the gift-wrapping-option channel, typed GiftWrappingOptionVO, from a CheckoutBizEvent
 * rather than from a OneTouchPurchaseEvent as the one-touch selectors here do.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.GiftWrappingOptionVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus.BusMutableLiveData

/**
 * The object implements the function type itself, so it fits any parameter expecting
 * (CheckoutBizEvent) -> BusMutableLiveData<GiftWrappingOptionVO>.
 */
object ClickGiftWrappingOptionBus : (CheckoutBizEvent) -> BusMutableLiveData<GiftWrappingOptionVO> {
    override fun invoke(event: CheckoutBizEvent): BusMutableLiveData<GiftWrappingOptionVO> {
        return event.clickGiftWrappingOption()
    }
}
