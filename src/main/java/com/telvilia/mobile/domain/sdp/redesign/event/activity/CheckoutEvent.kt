/*
 * Declares channels for the start and completion of checkout, each carrying a nullable EventInfo
 * value.
 */
package com.telvilia.mobile.domain.sdp.redesign.event.activity

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus.BusMutableLiveData
import com.telvilia.mobile.domain.sdp.common.model.dto.EventInfo

interface CheckoutEvent {
    val startEvent: BusMutableLiveData<EventInfo?>
    val completeEvent: BusMutableLiveData<EventInfo?>
}
