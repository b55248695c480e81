/*
 * Maps a BodyEvent to the Int bus LiveData that syncQuantityFromOneTouchPurchase() returns. It is
 * a stateless singleton usable wherever a (BodyEvent) -> BusMutableLiveData<Int> is expected.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object GlobalObservingSyncQuantityReference : (BodyEvent) -> LiveDataBus.BusMutableLiveData<Int> {
    override operator fun invoke(
        event: BodyEvent
    ): LiveDataBus.BusMutableLiveData<Int> =
        event.syncQuantityFromOneTouchPurchase()
}
