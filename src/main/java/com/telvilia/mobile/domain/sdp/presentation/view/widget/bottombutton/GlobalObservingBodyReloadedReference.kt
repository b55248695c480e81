/*
 * Maps a BodyEvent to the String bus LiveData that its bodyReloaded() call returns. It is a
 * stateless singleton function value.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object GlobalObservingBodyReloadedReference : (BodyEvent) -> LiveDataBus.BusMutableLiveData<String> {
    /**
     * Each call asks the given event again, so nothing is cached between calls.
     */
    override operator fun invoke(
        event: BodyEvent
    ): LiveDataBus.BusMutableLiveData<String> =
        event.bodyReloaded()
}
