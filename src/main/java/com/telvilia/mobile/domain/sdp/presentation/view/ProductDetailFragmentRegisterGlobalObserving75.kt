/*
 * Stateless singleton that maps a BodyEvent to the BusMutableLiveData<Boolean> returned by
 * isBenefitViewShow(), usable wherever a matching Function1 is accepted.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ProductDetailFragmentRegisterGlobalObserving75: Function1<BodyEvent, BusMutableLiveData<Boolean>> {
  override fun invoke(it: BodyEvent): BusMutableLiveData<Boolean> = it.isBenefitViewShow()
}
