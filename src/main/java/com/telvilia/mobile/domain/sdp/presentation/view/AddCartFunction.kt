/*
 * A private singleton function that takes a CartEvent and returns the bus LiveData of EventInfo
 * values from its addCart call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object AddCartFunction : (CartEvent) -> LiveDataBus.BusMutableLiveData<EventInfo> {
    override fun invoke(event: CartEvent) = event.addCart()
}
