/*
 * Stateless singleton that maps a BodyEvent to the BusMutableLiveData<String> returned by
 * openTranslateReport(), usable wherever a matching Function1 is accepted.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ProductDetailFragmentRegisterGlobalObserving85: Function1<BodyEvent, BusMutableLiveData<String>> {
  override fun invoke(it: BodyEvent): BusMutableLiveData<String> = it.openTranslateReport()
}
