/*
 * Stateless singleton function that maps an OptionViewEvent to the
 * BusMutableLiveData<CommonTabItemDTO> returned by onChangeOption(), so that channel can be chosen
 * by passing this object.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.OptionViewEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ProductDetailFragmentRegisterGlobalObserving79:
    Function1<OptionViewEvent, BusMutableLiveData<CommonTabItemDTO>> {
  /**
   * Returns whatever live data the event instance supplies and adds no logic of its own.
   */
  override fun invoke(it: OptionViewEvent): BusMutableLiveData<CommonTabItemDTO> = it.onChangeOption()
}
