/*
 * Maps a WishEvent to the Boolean bus LiveData from onWishStatusUpdated().
 * GlobalObservingWishStatusReference makes exactly the same call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ViewModelObservingWishStatusReference : (WishEvent) -> LiveDataBus.BusMutableLiveData<Boolean> {
    override operator fun invoke(
        event: WishEvent
    ): LiveDataBus.BusMutableLiveData<Boolean> =
        event.onWishStatusUpdated()
}
