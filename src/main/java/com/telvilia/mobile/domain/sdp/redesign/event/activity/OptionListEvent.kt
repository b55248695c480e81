/*
 * Declares two String channels for option-list selection and reset.
 */
package com.telvilia.mobile.domain.sdp.redesign.event.activity

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus.BusMutableLiveData

interface OptionListEvent {
    val selectionEvent: BusMutableLiveData<String>
    val resetEvent: BusMutableLiveData<String>
}
