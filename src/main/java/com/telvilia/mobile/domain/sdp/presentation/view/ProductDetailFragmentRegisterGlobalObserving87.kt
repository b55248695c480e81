/*
 * Stateless singleton function that maps an ActivityEvent to the BusMutableLiveData<ActionInfo>
 * returned by onBundleOptionSelectFromOption(), so that channel can be chosen by passing this
 * object.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ProductDetailFragmentRegisterGlobalObserving87: Function1<ActivityEvent, BusMutableLiveData<ActionInfo>> {
  /**
   * Returns whatever live data the event instance supplies and adds no logic of its own.
   */
  override fun invoke(it: ActivityEvent): BusMutableLiveData<ActionInfo> = it.onBundleOptionSelectFromOption()
}
