/*
 * Stateless singleton function that maps an ActivityEvent to the
 * BusMutableLiveData<OptionItemInfo> returned by onSelectOptionItem(), so that channel can be
 * chosen by passing this object.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ProductDetailFragmentRegisterGlobalObserving83: Function1<ActivityEvent, BusMutableLiveData<OptionItemInfo>> {
  /**
   * Returns whatever live data the event instance supplies and adds no logic of its own.
   */
  override fun invoke(it: ActivityEvent): BusMutableLiveData<OptionItemInfo> = it.onSelectOptionItem()
}
