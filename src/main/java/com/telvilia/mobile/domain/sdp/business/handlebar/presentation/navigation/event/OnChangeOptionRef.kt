/*
 * Singleton function object that takes an option view event and returns its change-option bus live
 * data of tab items, so the channel choice can be passed as a value.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event

import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.OptionViewEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object OnChangeOptionRef : (OptionViewEvent) -> LiveDataBus.BusMutableLiveData<CommonTabItemDTO>{
    override fun invoke(p1: OptionViewEvent): LiveDataBus.BusMutableLiveData<CommonTabItemDTO> = p1.onChangeOption()
}
