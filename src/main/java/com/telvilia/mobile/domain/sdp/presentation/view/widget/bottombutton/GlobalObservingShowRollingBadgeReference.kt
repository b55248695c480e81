/*
 * Maps a BodyEvent to the Unit bus LiveData from showBottomButtonRollingBadge(). Unit means an
 * emission carries no payload, only the fact that it happened.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object GlobalObservingShowRollingBadgeReference : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Unit> {
    override operator fun invoke(
        event: BodyEvent
    ): LiveDataBus.BusMutableLiveData<Unit> =
        event.showBottomButtonRollingBadge()
}
