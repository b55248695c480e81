/*
 * Stateless singleton function that maps an OptionViewEvent to the
 * BusMutableLiveData<OptionPickerItem> returned by onOptionChanged(), so callers can choose that
 * bus channel by passing this object.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.OptionViewEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ProductDetailFragmentRegisterGlobalObserving73:
    Function1<OptionViewEvent, BusMutableLiveData<OptionPickerItem>> {
  /**
   * Returns whatever live data the event instance supplies and adds no logic of its own.
   */
  override fun invoke(it: OptionViewEvent): BusMutableLiveData<OptionPickerItem> =
      it.onOptionChanged()
}
