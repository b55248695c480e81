/*
 * Stateless singleton usable wherever a (BodyEvent) -> BusMutableLiveData<String> is expected; it
 * only forwards to event.bodyReloaded() and returns that channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object BodyReloadedFunction: ((BodyEvent) -> BusMutableLiveData<String>) {
    override fun invoke(event: BodyEvent): BusMutableLiveData<String> {
        return event.bodyReloaded()
    }
}
