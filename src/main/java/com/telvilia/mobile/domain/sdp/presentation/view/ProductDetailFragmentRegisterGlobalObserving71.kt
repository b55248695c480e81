/*
 * Stateless singleton that maps an ActivityEvent to the BusMutableLiveData<String> returned by its
 * checkRebuildWebView() call, and can be passed wherever a matching Function1 is expected.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ProductDetailFragmentRegisterGlobalObserving71: Function1<ActivityEvent, BusMutableLiveData<String>> {
  override fun invoke(it: ActivityEvent): BusMutableLiveData<String> = it.checkRebuildWebView()
}
