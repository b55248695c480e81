/*
 * Stateless singleton function that takes a CartEvent and returns its openCartInterstitialPage bus
 * live data, which carries EventInfo values.
 */
package com.telvilia.mobile.domain.sdp.redesign.presenter

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.CartEvent

internal object ProductDetailMainPresenterRegisterEvent9 : Function1<CartEvent, LiveDataBus.BusMutableLiveData<EventInfo>> {
    override fun invoke(cartEvent: CartEvent): LiveDataBus.BusMutableLiveData<EventInfo> = cartEvent.openCartInterstitialPage()
}
