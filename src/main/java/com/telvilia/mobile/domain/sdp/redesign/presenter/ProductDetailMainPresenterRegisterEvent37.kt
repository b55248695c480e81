/*
 * Stateless singleton function that takes a BodyEvent and returns the String bus live data from
 * its onOptionDismiss accessor.
 */
package com.telvilia.mobile.domain.sdp.redesign.presenter

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent

internal object ProductDetailMainPresenterRegisterEvent37 : Function1<BodyEvent, LiveDataBus.BusMutableLiveData<String>> {
    override fun invoke(bodyEvent: BodyEvent): LiveDataBus.BusMutableLiveData<String> = bodyEvent.onOptionDismiss()
}
