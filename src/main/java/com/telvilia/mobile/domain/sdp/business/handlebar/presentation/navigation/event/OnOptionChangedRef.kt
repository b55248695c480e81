/*
 * Singleton function object that returns an option view event's option-changed bus live data of
 * picker items, so callers can pass this selector as a plain function.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event

import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.OptionViewEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object OnOptionChangedRef : (OptionViewEvent) -> LiveDataBus.BusMutableLiveData<OptionPickerItem>{
    override fun invoke(p1: OptionViewEvent): LiveDataBus.BusMutableLiveData<OptionPickerItem> = p1.onOptionChanged()
}
