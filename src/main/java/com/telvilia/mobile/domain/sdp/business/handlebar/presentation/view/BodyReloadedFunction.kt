/*
 * A function object that maps a BodyEvent to its bodyReloaded bus of nullable strings, so the
 * choice of channel can be passed around as a value.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object BodyReloadedFunction : (BodyEvent) -> LiveDataBus.BusMutableLiveData<String?> {
    override fun invoke(bodyEvent: BodyEvent): LiveDataBus.BusMutableLiveData<String?> {
        return bodyEvent.bodyReloaded()
    }
}
