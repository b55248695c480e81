/*
 * Maps a BodyEvent to the Unit bus LiveData from onWishClickedFromWidget(). Its emissions signal
 * an occurrence and carry no data.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object GlobalObservingWishClickedReference : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Unit> {
    override operator fun invoke(
        event: BodyEvent
    ): LiveDataBus.BusMutableLiveData<Unit> =
        event.onWishClickedFromWidget()
}
