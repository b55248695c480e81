/*
 * Stateless singleton that maps a BodyEvent to the BusMutableLiveData<Unit> returned by
 * priceViewScrolledToAppear(); the Unit payload carries no data.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ProductDetailFragmentRegisterPriceViewScrollListener1PriceViewScrollEvent1: Function1<BodyEvent, BusMutableLiveData<Unit>> {
  override fun invoke(it: BodyEvent): BusMutableLiveData<Unit> = it.priceViewScrolledToAppear()
}
