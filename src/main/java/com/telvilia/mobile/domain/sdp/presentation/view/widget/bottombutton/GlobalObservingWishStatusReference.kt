/*
 * Maps a WishEvent to the Boolean bus LiveData from onWishStatusUpdated().
 * ViewModelObservingWishStatusReference makes the identical call on the same event type.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object GlobalObservingWishStatusReference : (WishEvent) -> LiveDataBus.BusMutableLiveData<Boolean> {
    override operator fun invoke(
        event: WishEvent
    ): LiveDataBus.BusMutableLiveData<Boolean> =
        event.onWishStatusUpdated()
}
