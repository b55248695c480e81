/*
 * Stateless singleton function that maps an ActivityEvent to the
 * BusMutableLiveData<QualitySellerPopupInfo> returned by openQualitySellerPopup(), so that channel
 * can be chosen by passing this object.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.QualitySellerPopupInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ProductDetailFragmentRegisterGlobalObserving91: Function1<ActivityEvent, BusMutableLiveData<QualitySellerPopupInfo>> {
  /**
   * Returns whatever live data the event instance supplies and adds no logic of its own.
   */
  override fun invoke(it: ActivityEvent): BusMutableLiveData<QualitySellerPopupInfo> = it.openQualitySellerPopup()
}
