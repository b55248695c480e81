/*
 * Maps a WishEvent to the Boolean bus LiveData that onWishButtonClick() returns. It is a stateless
 * singleton function value.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

/**
 * Holds no state, so one shared instance serves every caller.
 */
internal object ViewModelObservingWishButtonClickReference : (WishEvent) -> LiveDataBus.BusMutableLiveData<Boolean> {
    override operator fun invoke(
        event: WishEvent
    ): LiveDataBus.BusMutableLiveData<Boolean> =
        event.onWishButtonClick()
}
