/*
 * Stateless singleton function that maps an ActivityEvent to the
 * BusMutableLiveData<BundleListItemVO> returned by onBundleOptionSelect(), so that channel can be
 * chosen by passing this object.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem.BundleListItemVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ProductDetailFragmentRegisterGlobalObserving89:
    Function1<ActivityEvent, BusMutableLiveData<BundleListItemVO>> {
  /**
   * Returns whatever live data the event instance supplies and adds no logic of its own.
   */
  override fun invoke(it: ActivityEvent): BusMutableLiveData<BundleListItemVO> = it.onBundleOptionSelect()
}
