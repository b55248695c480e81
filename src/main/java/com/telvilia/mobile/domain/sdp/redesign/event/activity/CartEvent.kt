/*
 * Declares the cart channels: add, remove and update carry a nullable EventInfo, so null may be
 * sent, while cartMessageEvent carries a String.
 */
package com.telvilia.mobile.domain.sdp.redesign.event.activity

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus.BusMutableLiveData
import com.telvilia.mobile.domain.sdp.common.model.dto.EventInfo

interface CartEvent {
    val addEvent: BusMutableLiveData<EventInfo?>
    val removeEvent: BusMutableLiveData<EventInfo?>
    val updateEvent: BusMutableLiveData<EventInfo?>
    val cartMessageEvent: BusMutableLiveData<String>
}
