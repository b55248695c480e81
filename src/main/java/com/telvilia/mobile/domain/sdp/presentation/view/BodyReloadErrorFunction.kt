/*
 * Stateless singleton typed as a function from BodyEvent to a Throwable bus channel; calling it
 * just returns what event.bodyReloadError() gives back.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object BodyReloadErrorFunction: ((BodyEvent) -> BusMutableLiveData<Throwable>) {
    override fun invoke(event: BodyEvent): BusMutableLiveData<Throwable> {
        return event.bodyReloadError()
    }
}
