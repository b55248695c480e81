/*
 * Stateless singleton that maps an ActivityEvent to the BusMutableLiveData<String> returned by
 * onExpandOptionSelector(), usable wherever a matching Function1 is accepted.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ProductDetailFragmentRegisterGlobalObserving95: Function1<ActivityEvent, BusMutableLiveData<String>> {
  override fun invoke(it: ActivityEvent): BusMutableLiveData<String> = it.onExpandOptionSelector()
}
